/*
 * Tests Bar's rules through an HBar whose limits 0 to 3 are set to 10, 20, 80 and 90 with red,
 * yellow, orange and magenta, blue being the colour between them. colorAt sets the value and reads
 * barColor, so every check follows the value set before it, which the deadband test relies on.
 */
package com.prinofen.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.Color;

import org.junit.Before;
import org.junit.Test;

/**
 * Bar's value rules, through HBar: limit colours, deadband and range clamping.
 */
public class BarRulesTest
{
private HBar bar;

@Before
public void setUp ()
{
	bar = new HBar ();
	bar.setForeground (Color.blue);
	bar.setLimitValue (0, 10f);
	bar.setLimitValue (1, 20f);
	bar.setLimitValue (2, 80f);
	bar.setLimitValue (3, 90f);
	bar.setLimitColor (0, Color.red);
	bar.setLimitColor (1, Color.yellow);
	bar.setLimitColor (2, Color.orange);
	bar.setLimitColor (3, Color.magenta);
}

private Color colorAt (float v)
{
	bar.setValue (v);
	return bar.barColor ();
}

/**
 * 20 and 80 give blue, so a limit colour applies only strictly beyond its limit.
 */
@Test
public void valueCrossingALimitTakesItsColour ()
{
	assertSame (Color.red, colorAt (5f));
	assertSame (Color.yellow, colorAt (15f));
	assertSame (Color.blue, colorAt (50f));
	assertSame (Color.orange, colorAt (85f));
	assertSame (Color.magenta, colorAt (95f));
	assertSame (Color.blue, colorAt (20f));
	assertSame (Color.blue, colorAt (80f));
}

@Test
public void valueInsideTheDeadbandKeepsThePreviousColour ()
{
	// 10 percent of 0..100: a band 10 wide.
	bar.setDeadband (10);
	assertSame (Color.blue, colorAt (50f));
	assertSame (Color.orange, colorAt (85f));
	// Back under Hi but inside the band [75, 85]: still Hi.
	assertSame (Color.orange, colorAt (78f));
	// Below the band: it moves down to [70, 80], no longer above Hi.
	assertSame (Color.blue, colorAt (70f));
}

/**
 * Values above 10 give 10 and values below 0 give 0.
 */
@Test
public void deadbandIsKeptBetweenZeroAndTen ()
{
	bar.setDeadband (25);
	assertEquals (10, bar.getDeadband ());
	bar.setDeadband (-3);
	assertEquals (0, bar.getDeadband ());
}

/**
 * Infinities and values past half of Float.MAX_VALUE are held at ±Float.MAX_VALUE/2; NaN becomes
 * 0.
 */
@Test
public void limitFloatClampsAndMapsNaNToZero ()
{
	assertEquals (Float.MAX_VALUE/2, Bar.limitFloat (Float.POSITIVE_INFINITY), 0f);
	assertEquals (-Float.MAX_VALUE/2, Bar.limitFloat (-Float.MAX_VALUE), 0f);
	assertEquals (0f, Bar.limitFloat (Float.NaN), 0f);
	assertEquals (42.5f, Bar.limitFloat (42.5f), 0f);
}

/**
 * Trace: a maximum of 50 pulls limits 2 and 3 from 80 and 90 down to 50; a minimum of 15 lifts
 * limit 0 from 10 to 15 but leaves limit 1 at 20; a minimum of 60 is held at the maximum 50, a
 * maximum of 10 at the minimum 50, and a limit of 150 at 50.
 */
@Test
public void rangeEndsAreClampedAndKeepTheLimitsInside ()
{
	bar.setMaximum (Float.POSITIVE_INFINITY);
	assertEquals (Float.MAX_VALUE/2, bar.getMaximum (), 0f);
	bar.setMaximum (50f);
	assertEquals (50f, bar.getMaximum (), 0f);
	assertEquals (50f, bar.getLimitValue (2), 0f);
	assertEquals (50f, bar.getLimitValue (3), 0f);
	bar.setMinimum (Float.NaN);
	assertEquals (0f, bar.getMinimum (), 0f);
	bar.setMinimum (15f);
	assertEquals (15f, bar.getLimitValue (0), 0f);
	assertEquals (20f, bar.getLimitValue (1), 0f);
	bar.setMinimum (60f);
	assertEquals (50f, bar.getMinimum (), 0f);
	bar.setMaximum (10f);
	assertEquals (50f, bar.getMaximum (), 0f);
	bar.setLimitValue (1, 150f);
	assertEquals (50f, bar.getLimitValue (1), 0f);
}
}
