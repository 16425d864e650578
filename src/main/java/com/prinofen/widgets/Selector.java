package com.prinofen.widgets;

import java.awt.Dimension;
import java.awt.Scrollbar;
import java.io.Serializable;

/**
 * Implements a selector built on a scrollbar.
 * The values in the superclass are the array
 * indices of the values in the values array.
 */
class Selector extends WidgetScrollbar implements SelectorInterface, Serializable
{
	static final long serialVersionUID = -915821434445291612L;

	/*
	 * Choices for slider.
	 */
	private long[] values = {0,1};

	/**
	 * Create a selector of the specified orientation.
	 * @param orientation Orientation of the selector.
	 */
	Selector(int orientation)
	{
		// Starts with two choices, indices 0 and 1, to match the default values array.
		super(orientation, 0, 1, 0, 2);
		setBlockIncrement(1);
		setUnitIncrement(1);
	}

	/**
	 * Returns the size of the thumb: the track length less 32,
	 * divided by the number of items, but at least 8.
	 * @return Size of slider thumb.
	 */
	int getThumbLength(int trackLength, int itemCount)
	{
		// E.g. a 232-pixel track with 10 items gives 20. An itemCount of zero throws
		// ArithmeticException.
		int thumbLength = (trackLength-32)/itemCount;
		if (thumbLength < 8)
			thumbLength = 8;
		return thumbLength;
	}

	/**
	 * Returns the minimum size of the selector.
	 * @return Minimum size of selector.
	 */
	public Dimension getMinimumSize()
	{
		if ((getOrientation() == Scrollbar.VERTICAL))
		return new Dimension(12, 64);
		else
			return new Dimension(64, 12);
	}

	/**
	 * Sets the slider's choices to the specified values.
	 * @param values Array of values selected by slider.
	 */
	public void setValues(long[] values)
	{
	  this.values = values;
		// The maximum is the array length, so valid indices run from 0 to length-1 when the
		// visible amount is 1.
		setMaximum(values.length);
	}

	/**
	 * Returns the values array.
	 * @return Value array.
	 */
	public long[] getValues()
	{
		return values;
	}

	/**
	 * Selects the slider value that corresponds to the specified value.
	 * If the specified value is not in the array, the
	 * selected value will not change.
	 * @param value Selected value.
	 */
	public void select(long value)
	{
		// Only the first matching entry is selected when a value appears more than once.
		for(int i=0; i<values.length; i++)
			if (values[i]==value)
			{
			  setValue(i);
				break;
			}
	}

	/**
	 * Returns the value at the selected index.
	 * @return	Selected value.
	 */
	public long getSelectedValue()
	{
		// Fails if the values were replaced with a shorter array while the index still points
		// beyond it.
		return values[getValue()];
	}
}
