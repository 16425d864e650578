package com.prinofen.widgets;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.Serializable;

/**
 * Painted bar of an indicator: holds the value, range, deadband, limits and colours, as DDisplay
 * does for the numeric field. Subclasses draw the bar inside box.
 */
abstract class Bar implements Serializable
{
static final long serialVersionUID = 3530431726475109341L;

protected float value;
protected float minimum;
protected float maximum;
protected Rectangle box;
protected Color background;
private Color foreground;
private int deadband;
/**
 * Not serialized: barColor rebuilds it on the next paint, starting from the value current at that
 * time.
 */
private transient DeadbandFilter dbfilter;
/**
 * Indexes 0 and 1 are the low limits and 2 and 3 the high ones; the colour of each limit sits at
 * the same index of colors.
 */
private float[] limits;
private Color[] colors;

Bar ()
{
	value = 0f;
	minimum = 0f;
	maximum = 100f;
	box = new Rectangle ();
	foreground = Color.blue;
	background = Color.white;
	deadband = 0;
	// Limits start at the range ends, so no limit colour shows until they are moved inside it.
	limits = new float[] {minimum, minimum, maximum, maximum};
	colors = new Color[] {Color.red, Color.yellow, Color.yellow, Color.red};
}

abstract Dimension getMinimumSize ();

abstract void paint (Graphics g);

/**
 * Keeps a range end finite: beyond half of Float.MAX_VALUE, max - min could overflow, and NaN
 * becomes 0.
 */
static float limitFloat (float f)
{
	if (Float.isNaN (f))
	{
		return 0f;
	}
	// For example 3e38 becomes about 1.7e38, and negative infinity becomes about -1.7e38.
	return Math.min (Math.max (f, -Float.MAX_VALUE/2), Float.MAX_VALUE/2);
}

void setBounds (Rectangle r)
{
	box = new Rectangle (r);
}

void setValue (float newValue)
{
	// Stored as given; it is not clamped to the range here.
	value = newValue;
}

float getValue ()
{
	return value;
}

void setMinimum (float newLow)
{
	// The minimum never passes the maximum, and limits below it are raised to it.
	float low = limitFloat (newLow);
	if (low > maximum)
	{
		low = maximum;
	}
	minimum = low;
	for (int i = 0; i < limits.length; ++i)
	{
		limits[i] = Math.max (limits[i], minimum);
	}
	// The filter exists only after the first barColor call, so until then there is nothing to
	// update.
	if (dbfilter != null)
	{
		dbfilter.setDeadband (minimum, maximum, deadband);
	}
}

float getMinimum ()
{
	return minimum;
}

void setMaximum (float newHigh)
{
	// The maximum never drops below the minimum, and limits above it are lowered to it.
	float high = limitFloat (newHigh);
	if (high < minimum)
	{
		high = minimum;
	}
	maximum = high;
	for (int i = 0; i < limits.length; ++i)
	{
		limits[i] = Math.min (limits[i], maximum);
	}
	if (dbfilter != null)
	{
		dbfilter.setDeadband (minimum, maximum, deadband);
	}
}

float getMaximum ()
{
	return maximum;
}

void setForeground (Color newForeground)
{
	foreground = newForeground;
}

Color getForeground ()
{
	return foreground;
}

void setBackground (Color newBackground)
{
	background = newBackground;
}

Color getBackground ()
{
	return background;
}

void setDeadband (int newDeadband)
{
	// Percent of the range, kept between 0 and 10.
	deadband = Math.min (Math.max (newDeadband, 0), 10);
	if (dbfilter != null)
	{
		dbfilter.setDeadband (minimum, maximum, deadband);
	}
}

int getDeadband ()
{
	return deadband;
}

/**
 * index must be 0 to 3; any other index throws ArrayIndexOutOfBoundsException.
 */
void setLimitValue (int index, float newLimit)
{
	// A limit is clamped into the current range.
	limits[index] = Math.min (Math.max (newLimit, minimum), maximum);
}

float getLimitValue (int index)
{
	return limits[index];
}

void setLimitColor (int index, Color newColor)
{
	colors[index] = newColor;
}

Color getLimitColor (int index)
{
	return colors[index];
}

/**
 * Colour of the filled part. Each call feeds the value through the deadband filter, which is
 * created on the first call with the value as its start; low limits are tested against the lower
 * filter edge and high limits against the upper one, LoLo and HiHi first.
 */
Color barColor ()
{
	if (dbfilter == null)
	{
		dbfilter = new DeadbandFilter (value);
		dbfilter.setDeadband (minimum, maximum, deadband);
	}
	else
	{
		// Later calls only feed in the new value; the edges are reset when the range or the
		// deadband changes.
		dbfilter.newValue (value);
	}
	if (dbfilter.lowValue () < limits[0])
	{
		return colors[0];
	}
	if (dbfilter.lowValue () < limits[1])
	{
		return colors[1];
	}
	if (dbfilter.highValue () > limits[3])
	{
		return colors[3];
	}
	if (dbfilter.highValue () > limits[2])
	{
		return colors[2];
	}
	// No limit is crossed, so the bar takes its normal colour.
	return foreground;
}
}
