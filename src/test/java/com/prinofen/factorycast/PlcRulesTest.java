package com.prinofen.factorycast;

import com.prinofen.dt.DT;
import com.prinofen.dt.FT;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Rules of the PLC stand-ins that the widgets rely on: datatype ranges, value formats, value
 * lists, failed writes and address status.
 */
public class PlcRulesTest
{
	// ----- DT ranges: callers divide by max - min -----

@Test
public void rangesAreFiniteAndNotCollapsed ()
{
	for (String name : new String [] { "INT", "UINT", "REAL", "STRING" })
	{
		double min = DT.minValue (DT.code (name));
		double max = DT.maxValue (DT.code (name));
		assertFalse (name, Double.isInfinite (min) || Double.isInfinite (max));
		assertTrue (name, max - min > 0 && !Double.isInfinite (max - min));
	}
	assertEquals (-32768.0, DT.minValue ((short)7), 0);
	assertEquals (32767.0, DT.maxValue ((short)7), 0);
}


	// ----- FT formats 3 HEX, 4 BIN, 6 ASCII, 7 TIME -----

@Test
public void hexAndBinAreMaskedAndPadded ()
{
	assertEquals ("FFFF", FT.formatValue (-1, 3, (short)7));
	assertEquals ("002A", FT.formatValue (42, 3, (short)7));
	assertEquals ("0000000000000101", FT.formatValue (5, 4, (short)7));
}


@Test
public void asciiIsHighByteFirstWithDots ()
{
	assertEquals ("AB", FT.formatValue (0x4142, 6, (short)7));
	assertEquals ("A.", FT.formatValue (0x4101, 6, (short)7));
}


@Test
public void timeShowsDaysOnlyWhenThereAreAny ()
{
	assertEquals ("01:02:03.004", FT.formatValue (3723004, 7, (short)8));
	assertEquals ("1 01:01:01.001", FT.formatValue (90061001, 7, (short)8));
}


	// ----- ValuesArray -----

@Test
public void valuesArrayParsesSeparatedList ()
{
	assertArrayEquals (new Number [] { 1, 2, 3 }, new ValuesArray ("1;2;3;", false).getNUMBERS ());
	assertArrayEquals (new Number [] { 1.5f, 4 }, new ValuesArray ("1.5\n;4").getNUMBERS ());
}


@Test (expected = IllegalArgumentException.class)
public void valuesArrayRejectsBadToken ()
{
	new ValuesArray ("1;x;3;", false);
}


	// ----- writes and status -----

@Test
public void sendWithoutConnectionThrows ()
{
	SetNumber setter = new SetNumber ();
	setter.setAddress ("%MW10");
	setter.setValue (5);
	try
	{
		setter.sendValues ();
		fail ("no exception");
	}
	catch (Exception e)
	{
		assertEquals ("not connected", e.getMessage ());
	}
}


@Test
public void monitorOnBadAddressReportsError ()
{
	MonitorNumber monitor = new MonitorNumber ();
	List<Object> sources = new ArrayList<> ();
	monitor.addPropertyChangeListener (e ->
	{
		if (e.getPropertyName ().equals ("status"))
			sources.add (e.getSource ());
	});
	monitor.setAddress ("%mw70000");
	monitor.serverChanged (new ServerChangeEvent (this, new CommBeanSupport ()));
	assertTrue (monitor.isErrorStatus ());
	assertEquals ("bad address %MW70000", monitor.getStatus ());
	assertTrue (sources.contains (monitor));
}
}
