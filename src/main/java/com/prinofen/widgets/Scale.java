package com.prinofen.widgets;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.Serializable;
import java.text.NumberFormat;

/**
 * Base class for the scales drawn by the widgets.
 * Holds the range, tic, label font and precision
 * settings and the bounds of the scale.
 *
 */

abstract class Scale implements Serializable
{
	static final long serialVersionUID = 3788899871686348269L;

	/**
	 * Scale state.
	 */
	protected transient NumberFormat format;

	/**
	 * Control scale appearance with parameters.
	 */
	protected boolean fCenterEndLabels;
	protected float minval,
	 maxval;
	protected int minorTics = 5,
	 majorTics = 1,
	 minorTicSize = 8,
	 majorTicSize = 12,
	 precision = 0;
	protected Color foreground = Color.black;
	protected Font font = new Font("SansSerif", Font.PLAIN, 12);

	/**
	 * Drawing state.
	 */
	protected Rectangle box = new Rectangle();

	Scale()
	{
	}

	Scale(boolean fCenterEndLabels)
	{
		this.fCenterEndLabels = fCenterEndLabels;
	}

	abstract void paint(Graphics g);

	/**
	 * Returns the minimum size of just the widget itself.
	 * Does not include the widget's border or label.
	 * @return Minimum size of widget.
	 */
	abstract Dimension getMinimumSize();

	/**
	 * Stores the size and location of the scale.
	 * @param box New bounds for scale.
	 */
	void setBounds(Rectangle box)
	{
		this.box = box;
	}

	/**
	 * Set bottom of range represented by dial.
	 * @param value Dial minimum value.
	 */
	void setMinimum(float value)
	{
		minval = value;
	}

	/**
	 * Set top of range represented by dial.
	 * @param value Dial maximum value.
	 */
	void setMaximum(float value)
	{
		maxval = value;
	}

	/**
	 * Sets the display precision used for numeric return values.
	 * Values are rounded to the specified number of digits after the decimal point.
	 * The value is limited to between -1 and 6; a negative value leaves values unformatted.
	 * @param value Display precision.
	 */
	void setPrecision(int value)
	{
		// The precision is clamped to -1..6; -1 means values are printed with String.valueOf
		// instead of a formatter.
		precision = Math.min(Math.max(value, -1), 6);
		// The formatter is created lazily and is transient, so it may be null here; formatValue
		// then builds it with the current precision.
		if (format != null && precision >= 0)
		{
			format.setMaximumFractionDigits(precision);
			format.setMinimumFractionDigits(precision);
		}
	}

	/**
	 * Returns the value of the Precision property.
	 * @return Display precision.
	 */
	int getPrecision()
	{
		return precision;
	}

	/**
	 * Sets the scale tick foreground color and that of the labels.
	 * @param value Scale-tick color.
	 */
	void setForeground(Color value)
	{
		foreground = value;
	}

	/**
	 * Returns the color of the scale's tics and labels.
	 * @return Scale-tick color.
	 */
	Color getForeground()
	{
		return foreground;
	}

	/**
	 * Sets the font used for the labels.
	 * @param value Label font.
	 */
	void setFont(Font value)
	{
		font = value;
	}

	/**
	 * Returns label font.
	 * @return Label font.
	 */
	Font getFont()
	{
		return font;
	}

	/**
	 * Sets the number of minor ticks displayed between major ticks.
	 * @param i New value, between 0 and 100.
	 */
	void setMinorTics(int i)
	{
		// The count is clamped to 0..100, e.g. 150 becomes 100 and -3 becomes 0.
		minorTics = Math.min(Math.max(i, 0), 100);
	}

	/**
	 * Returns the number of minor ticks displayed between major ticks.
	 * @return Current value, between 0 and 100.
	 */
	int getMinorTics()
	{
		return minorTics;
	}

	/**
	 * Sets the number of major ticks displayed between labels.
	 * @param i New value, between 0 and 100.
	 */
	void setMajorTics(int i)
	{
		majorTics = Math.min(Math.max(i, 0), 100);
	}

	/**
	 * Returns the number of major ticks displayed between labels.
	 * @return Current value, between 0 and 100.
	 */
	int getMajorTics()
	{
		return majorTics;
	}

	/**
	 * Sets the length of the minor tic marks.
	 * @param i New value; negative values become 0.
	 */
	void setMinorTicSize(int i)
	{
		if (i < 0)
			i = 0;
		minorTicSize = i;
	}

	/**
	 * Returns the length of the minor tic marks.
	 * @return Minor tic length.
	 */
	int getMinorTicSize()
	{
		return minorTicSize;
	}

	/**
	 * Sets the length of the major tic marks.
	 * @param i New value; negative values become 0.
	 */
	void setMajorTicSize(int i)
	{
		if (i < 0)
			i = 0;
		majorTicSize = i;
	}

	/**
	 * Returns the length of the major tic marks.
	 * @return Major tic length.
	 */
	int getMajorTicSize()
	{
		return majorTicSize;
	}

	/**
	 * Converts floats to formatted text strings.
	 * @param value Value to be formatted.
	 * @return Formatted string representing value.
	 */
	String formatValue(float value)
	{
		// No formatter is created while precision is negative, so the null format is never used on
		// that path.
		if (format == null && precision >= 0)
		{
			format = NumberFormat.getInstance();
			format.setMaximumFractionDigits(precision);
			format.setMinimumFractionDigits(precision);
		}
		if (precision < 0)
			return String.valueOf(value);
		else
			return format.format((double)value);
	}
}
