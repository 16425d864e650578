/*
 * Tests the indicator beans, Chart and MotorControl against a CommBeanSupport that is handed
 * straight to each bean with a ServerChangeEvent, without a host panel. Most tests write the PLC
 * words first and then start comm, so values arrive through polling, and waitFor waits up to 3 s
 * for them. Other tests call setPlcValue directly to check how the PLC range maps onto the display
 * range, the datatype clamping and the message choice. The last one checks through Introspector
 * that each bean's BeanInfo yields exactly the expected properties. A new comm is made before each
 * test and stopped after it.
 */
package com.prinofen.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.prinofen.factorycast.CommBeanSupport;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.gde.GraphicalObject;

import java.awt.Button;
import java.awt.Graphics;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import javax.swing.DebugGraphics;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;

/**
 * The reflective indicator beans (HIndicator, VIndicator, Meter, MIndicator, IndicatorLight),
 * Chart and MotorControl bound to the in-memory PLC stand-in.
 */
public class IndicatorsTest
{
	/**
	 * Replaced in setUp before each test, so no PLC contents carry over between tests.
	 */
	private CommBeanSupport comm;

	@Before
	public void setUp ()
	{
		comm = new CommBeanSupport ();
	}

	@After
	public void tearDown ()
	{
		// stop is called whether or not the test started comm.
		comm.stop ();
	}

	private void bind (GraphicalObject bean)
	{
		// Hands comm to the bean directly, so each test binds a bean without placing it.
		bean.serverChanged (new ServerChangeEvent (this, comm));
	}

	/** Polls the condition up to 3 s, as the PLC poller pushes values every 250 ms. */
	private static void waitFor (String what, BooleanSupplier condition) throws InterruptedException
	{
		// Deadline of 3 s, with the condition re-checked every 25 ms.
		long end = System.currentTimeMillis () + 3000;
		while (!condition.getAsBoolean () && System.currentTimeMillis () < end)
			Thread.sleep (25);
		assertTrue (what, condition.getAsBoolean ());
	}

	// ----- one job each -----

	@Test
	public void barIndicatorsShowThePlcValueMappedOntoTheirRange () throws Exception
	{
		HIndicator h = new HIndicator ();
		VIndicator v = new VIndicator ();
		h.setAddress ("%MW10");
		v.setAddress ("%MW11");
		// PLC 0..1000 shown on a 0..100 bar.
		h.setMaxValue (1000);
		v.setMaxValue (1000);
		bind (h);
		bind (v);
		// The words are written before start, so the first poll already carries them.
		comm.write ("%MW10", new short[] {250});
		comm.write ("%MW11", new short[] {900});
		comm.start ();
		// With maxValue 1000 and the default 0..100 bar, 250 gives 25 and 900 gives 90.
		waitFor ("HIndicator bar at 25", () -> h.getValue () == 25f);
		waitFor ("VIndicator bar at 90", () -> v.getValue () == 90f);
		// getPlcValue keeps the raw 250, not the mapped 25.
		assertEquals (250f, h.getPlcValue (), 0f);
		assertFalse (h.isErrorStatus ());

		comm.write ("%MW10", new short[] {500});
		waitFor ("HIndicator follows the PLC", () -> h.getValue () == 50f);
	}

	@Test
	public void meterPointerFollowsThePlc () throws Exception
	{
		Meter m = new Meter ();
		m.setAddress ("%MW20");
		m.setMinValue (-50);
		m.setMaxValue (50);
		bind (m);
		comm.write ("%MW20", new short[] {0});
		comm.start ();
		// In −50..50, 0 maps to (0 + 50) / 100 × 100 = 50, and −50 maps to 0.
		waitFor ("pointer mid-scale", () -> m.getValue () == 50f);
		comm.write ("%MW20", new short[] {-50});
		waitFor ("pointer at the minimum", () -> m.getValue () == 0f);
		assertEquals (-50f, m.getPlcValue (), 0f);
	}

	@Test
	public void messageIndicatorShowsTheMessageForThePlcValue () throws Exception
	{
		MIndicator mi = new MIndicator ();
		// Each choice is written as value=message, separated by ';'.
		mi.setChoices (new MessageChoices ("0=Stopped;1=Running;2=Fault"));
		// The preferred size and layout give paint a sized area to draw the message in.
		mi.setSize (mi.getPreferredSize ());
		mi.doLayout ();
		mi.setAddress ("%MW30");
		bind (mi);
		comm.write ("%MW30", new short[] {2});
		comm.start ();
		waitFor ("value 2 arrives", () -> mi.getValue () == 2);
		assertTrue (drawnText (mi).contains ("Fault"));
	}

	@Test
	public void indicatorLightFollowsThePlc () throws Exception
	{
		IndicatorLight light = new IndicatorLight ();
		light.setAddress ("%MW40");
		bind (light);
		comm.write ("%MW40", new short[] {1});
		comm.start ();
		waitFor ("light on", () -> light.getValue () == 1);
		comm.write ("%MW40", new short[] {0});
		waitFor ("light off", () -> light.getValue () == 0);
		comm.write ("%MW40", new short[] {7});
		// Any non-zero word lights it, so 7 reads as 1.
		waitFor ("any non-zero value is on", () -> light.getValue () == 1);
	}

	@Test
	public void chartPensReadTheirAddressesAndAPenWithoutAddressStaysOff () throws Exception
	{
		Chart chart = new Chart ();
		chart.setAddress (0, "%MW50");
		chart.setAddress (1, "%MW51");
		// Only pen 1 gets a range, so 500 of 0..1000 reads 50; pen 0 keeps its default range,
		// under which 40 reads back as 40.
		chart.setMaxValue (1, 1000);
		bind (chart);
		comm.write ("%MW50", new short[] {40});
		comm.write ("%MW51", new short[] {500});
		comm.start ();
		waitFor ("pen 0 reads 40", () -> chart.getValue (0) == 40f);
		waitFor ("pen 1 reads 500 of 0..1000", () -> chart.getValue (1) == 50f);
		assertTrue (chart.isPenActive (0));
		// Pen 2 has no address, so it is inactive and reads 0.
		assertFalse (chart.isPenActive (2));
		assertEquals (0f, chart.getValue (2), 0f);
		assertFalse (chart.isErrorStatus ());
	}

	@Test
	public void motorControlLightFollowsItsAddressAndTheTopButtonWrites () throws Exception
	{
		// PushButton holds an HButton (a java.awt.Button).
		Assume.assumeFalse (GraphicsEnvironment.isHeadless ());
		MotorControl mc = new MotorControl ();
		mc.getIndicator ().setAddress ("%MW60");
		PushButton top = mc.getTopButton ();
		top.setAddress ("%MW61");
		top.setValues (new Number[] {42});
		bind (mc);
		// The button writes only after input is enabled.
		mc.enableUserInput ();
		comm.write ("%MW60", new short[] {1});
		comm.start ();
		waitFor ("light on", () -> mc.getIndicator ().getValue () == 1);

		// A click fires an ActionEvent on the button inside the PushButton.
		Button button = (Button)top.getComponent (0);
		button.dispatchEvent (new ActionEvent (button, ActionEvent.ACTION_PERFORMED, button.getLabel ()));
		// The click writes 42 synchronously, so the word can be read without waiting.
		assertEquals (42, comm.read ("%MW61", 1)[0]);
	}

	// ----- rules -----

	@Test
	public void minMaxValueMappingAndDatatypeClamping ()
	{
		HIndicator h = new HIndicator ();
		h.setMinimum (0);
		h.setMaximum (100);
		// maxValue first: minValue never passes it.
		h.setMaxValue (400);
		h.setMinValue (200);
		h.setPlcValue (300);
		// 300 in 200..400 is halfway, so the bar value is 50 of 0..100.
		assertEquals (50f, h.getValue (), 0.001f);
		// Outside the PLC range the bar stays at its ends.
		h.setPlcValue (100);
		assertEquals (0f, h.getValue (), 0f);
		h.setPlcValue (1000);
		assertEquals (100f, h.getValue (), 0f);
		// A new bar range keeps the mapping.
		h.setPlcValue (300);
		h.setMaximum (10);
		// Changing the bar maximum to 10 recomputes the same halfway point as 5.
		assertEquals (5f, h.getValue (), 0.001f);

		// INT (7) holds -32768..32767.
		h.setDatatype ((short)7);
		// 40000 does not fit INT and is stored as 32767.
		h.setPlcValue (40000);
		assertEquals (32767f, h.getPlcValue (), 0f);
		h.setMinValue (-100000);
		assertEquals (-32768f, h.getMinValue (), 0f);
		// minValue never passes maxValue, nor the other way round.
		h.setMinValue (500);
		// 500 would pass maxValue 400, so minValue stays capped at 400.
		assertEquals (400f, h.getMinValue (), 0f);
		h.setMaxValue (-40000);
		// −40000 lies both below INT and below minValue 400, so maxValue stays 400.
		assertEquals (400f, h.getMaxValue (), 0f);

		Meter m = new Meter ();
		m.setDatatype ((short)7);
		m.setMinValue (-1000);
		m.setMaxValue (1000);
		m.setPlcValue (-99999);
		// −99999 clamps to −32768, which lies below minValue −1000, so the pointer shows the
		// minimum.
		assertEquals (-32768f, m.getPlcValue (), 0f);
		assertEquals (m.getMinimum (), m.getValue (), 0f);
		m.setPlcValue (500);
		// 500 in −1000..1000 gives (500 + 1000) / 2000 × 100 = 75.
		assertEquals (75f, m.getValue (), 0.001f);
	}

	@Test
	public void valueAtEqualMinValueAndMaxValueShowsTheMinimum ()
	{
		ExtBargraph bar = new ExtBargraph ();
		bar.setMaxValue (200);
		bar.setMinValue (200);
		bar.setPlcValue (200);
		// With minValue equal to maxValue the range is zero, and the value shows the minimum
		// instead of dividing by zero.
		assertEquals (bar.getMinimum (), bar.getValue (), 0f);
		ExtMeter meter = new ExtMeter ();
		meter.setMaxValue (200);
		meter.setMinValue (200);
		meter.setPlcValue (200);
		assertEquals (meter.getMinimum (), meter.getValue (), 0f);
		HIndicator h = new HIndicator ();
		h.setMaxValue (200);
		h.setMinValue (200);
		h.setPlcValue (200);
		assertEquals (h.getMinimum (), h.getValue (), 0f);
	}

	@Test
	public void extMeterSweepIsTheNumberEndingItsBitmapName ()
	{
		ExtMeter meter = new ExtMeter ();
		// The default bitmap gives 180, and "270.png" gives 270.
		assertEquals (180, meter.getSweep ());
		meter.setBitmap ("270.png");
		assertEquals (270, meter.getSweep ());
	}

	@Test
	public void messageIndicatorChoosesTheMessageOfTheValue ()
	{
		MIndicator mi = new MIndicator ();
		mi.setChoices (new MessageChoices ("10=Low;20=High"));
		mi.setSize (mi.getPreferredSize ());
		mi.doLayout ();
		mi.setPlcValue (20);
		assertEquals (20, mi.getValue ());
		assertTrue (drawnText (mi).contains ("High"));
		mi.setPlcValue (10);
		assertTrue (drawnText (mi).contains ("Low"));
		// A value with no message shows the number.
		mi.setPlcValue (15);
		// 15 has no message, so the number is drawn in angle brackets.
		assertTrue (drawnText (mi).contains ("<15>"));
	}

	@Test
	public void everyBeanInfoResolvesAllItsProperties () throws Exception
	{
		// Shared property groups, joined with the groups every bean has and its own names into the
		// expected set.
		String scale = "majorTics minorTics scaleColor scaleFont precision maximum minimum maxValue minValue ";
		String limits = "limitHiHi colorHiHi limitHi colorHi limitLo colorLo limitLoLo colorLoLo ";
		Class[] beans = {HIndicator.class, VIndicator.class, Meter.class, MIndicator.class,
			IndicatorLight.class};
		String[] own = {
			scale + limits + "deadband valueVisible valueFont barBackground barForeground",
			scale + limits + "deadband barBackground barForeground",
			scale + limits + "degSweep pointerType pointerColor dialColor",
			"choices messageBackground messageForeground messageFont",
			"offWord offWordBackground offWordForeground offWordFont onWord onWordBackground "
				+ "onWordForeground onWordFont flashInterval shape inputInverted"};
		int b = 0;
		PrintStream err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream ();
		for (Class bean : beans)
		{
			String expected = "name status errorStatus address datatype background label labelColor "
				+ "labelFont borderWidth borderColor plcValue " + own [b++];
			// Flushing the caches makes each getBeanInfo introspect afresh instead of reusing an
			// earlier result.
			Introspector.flushCaches ();
			// The factories print an IntrospectionException and skip the rest of the group.
			System.setErr (new PrintStream (printed, true));
			BeanInfo info;
			try
			{
				info = Introspector.getBeanInfo (bean);
			}
			finally
			{
				// System.err is restored in finally so a failing getBeanInfo does not leave it
				// redirected.
				System.setErr (err);
			}
			// Anything printed while introspecting fails the test, and the printed text is shown
			// in the message.
			assertEquals (bean.getName () + ": " + printed, "", printed.toString ());
			Set<String> names = new HashSet<String> ();
			for (PropertyDescriptor pd : info.getPropertyDescriptors ())
			{
				names.add (pd.getName ());
				assertNotNull (bean.getName () + "." + pd.getName (), pd.getReadMethod ());
				// status and errorStatus must have getters, but they are the only properties
				// allowed without a setter.
				if (!pd.getName ().equals ("status") && !pd.getName ().equals ("errorStatus"))
					assertNotNull (bean.getName () + "." + pd.getName (), pd.getWriteMethod ());
			}
			// The property names must equal the expected set exactly, with none missing and none
			// extra.
			assertEquals (bean.getName (), new HashSet<String> (Arrays.asList (expected.split (" "))), names);
			assertNotNull (info.getMethodDescriptors ());
			assertEquals (bean, info.getBeanDescriptor ().getBeanClass ());
		}
	}

	/** Paints the component and returns every string it drew. */
	private static List<String> drawnText (java.awt.Component c)
	{
		final List<String> text = new ArrayList<String> ();
		BufferedImage image = new BufferedImage (Math.max (c.getWidth (), 1), Math.max (c.getHeight (), 1),
			BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics ();
		// Unlike DisplayWidgetsTest's recorder, this one records only strings, not colours or
		// images.
		Graphics recorder = new DebugGraphics (g)
		{
			public void drawString (String s, int x, int y)
			{
				text.add (s);
				super.drawString (s, x, y);
			}
		};
		c.paint (recorder);
		// Disposes the underlying graphics after the paint, once the text has been recorded.
		g.dispose ();
		return text;
	}
}
