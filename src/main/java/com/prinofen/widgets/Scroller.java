package com.prinofen.widgets;

import java.awt.Dimension;
import java.awt.Scrollbar;
import java.io.Serializable;

/**
 * Implements a slider built on a scrollbar.
 * This class converts the unscaled values in
 * the superclass into engineering units that
 * the user specifies.
 */
class Scroller extends WidgetScrollbar implements SliderInterface, Serializable
{
	static final long serialVersionUID = 2750648654545728585L;

	/**
	 * Raw scrollbar range that represents the full engineering-unit span.
	 */
	static final int SB_RANGE = 100000;

	/*
	 * Limits of slider range on number line.
	 */
	private float minimum = 0f;
	private float maximum = 100f;

	/**
	 * Create a scroller of the specified orientation.
	 * @param orientation Orientation of the scroller.
	 */
	Scroller(int orientation)
	{
		// The maximum of 100001 with a visible amount of 1 lets the value reach SB_RANGE (100000),
		// so the full range is covered.
		super(orientation, 0, 1, 0, 100001);
		// These increments are worked out against the starting range of 0..100, so they become
		// 10000 and 1000 raw steps.
		setEUBlockIncrement(10f);
		setEUUnitIncrement(1f);
	}

	/**
	 * Returns the size of the scroller's thumb.
	 * @return Size of slider thumb.
	 */
	int getThumbLength()
	{
		return 8;
	}

	/**
	 * Returns the minimum size of the scroller.
	 * @return Minimum size of scroller.
	 */
	public Dimension getMinimumSize()
	{
		if ((getOrientation() == Scrollbar.VERTICAL))
			return new Dimension(12, 64);
		else
			return new Dimension(64, 12);
	}

	/**
	 * Sets the low end of the slider range to the specified number.
	 * @param min New slider minimum.
	 */
	public void setEUMinimum(float min)
	{
		min = Bar.limitFloat(min);
		// Keeps minimum <= maximum; a minimum above the maximum is pinned to it.
		if (min > maximum)
			min = maximum;
		minimum = min;
	}

	/**
	 * Returns the low end of the slider range.
	 * @return Slider minimum.
	 */
	public float getEUMinimum()
	{
		return minimum;
	}

	/**
	 * Sets the high end of the slider range to the specified number.
	 * @param max New slider maximum.
	 */
	public void setEUMaximum(float max)
	{
		max = Bar.limitFloat(max);
		if (max < minimum)
			max = minimum;
		maximum = max;
	}

	/**
	 * Returns the high end of the slider range.
	 * @return Slider maximum.
	 */
	public float getEUMaximum()
	{
		return maximum;
	}

	/**
	 * Sets the slider to the specified engineering unit value.
	 * @param val New slider value.
	 */
	public void setEUValue(float val)
	{
		// E.g. range 0..100 with val 25 gives sv 25000. Vertical scrollbars grow downward, so the
		// value is flipped to make larger values sit higher. A zero range gives NaN, which casts
		// to 0.
		int sv = (int)((val - minimum) / (maximum - minimum) * SB_RANGE);
		if (getOrientation() == Scrollbar.VERTICAL)
			sv = SB_RANGE - sv;
		setValue(sv);
	}

	/**
	 * Returns the slider value in engineering units.
	 * @return Slider value.
	 */
	public float getEUValue()
	{
		int sv = getValue();
		if (getOrientation() == Scrollbar.VERTICAL)
			sv = SB_RANGE - sv;
		return sv * (maximum - minimum) / SB_RANGE + minimum;
	}

	/**
	 * Sets the block increment to the specified engineering unit value.
	 * The increment is limited to between one raw step and the full range.
	 * @param val Block increment.
	 */
	public void setEUBlockIncrement(float val)
	{
		float range = (maximum - minimum);
		// The value is clamped to between range/SB_RANGE (one raw step) and the full range, then
		// turned into raw steps, e.g. 10 over 0..100 gives 10000.
		setBlockIncrement((int)(Math.min(Math.max(val, range / SB_RANGE), range) / range * SB_RANGE));
	}

	/**
	 * Returns the block increment in engineering units.
	 * @return Block increment.
	 */
	public float getEUBlockIncrement()
	{
		return getBlockIncrement() * (maximum - minimum) / SB_RANGE;
	}

	/**
	 * Sets the unit increment to the specified engineering unit value.
	 * The increment is limited to between one raw step and the full range.
	 * @param val Unit increment.
	 */
	public void setEUUnitIncrement(float val)
	{
		float range = (maximum - minimum);
		setUnitIncrement((int)(Math.min(Math.max(val, range / SB_RANGE), range) / range * SB_RANGE));
	}

	/**
	 * Returns the unit increment in engineering units.
	 * @return Unit increment.
	 */
	public float getEUUnitIncrement()
	{
		return getUnitIncrement() * (maximum - minimum) / SB_RANGE;
	}
}
