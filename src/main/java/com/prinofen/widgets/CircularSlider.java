package com.prinofen.widgets;

import java.awt.Component;
import java.awt.event.AdjustmentListener;
import java.io.Serializable;

/**
 * The knob of RSliderGui: a Knob seen as a SliderInterface, the slider
 * sibling of CircularSelector. The increments are only stored; the knob
 * is turned with the mouse.
 * @see Knob
 */
class CircularSlider extends Knob implements SliderInterface, Serializable
{
static final long serialVersionUID = 5262617349127085530L;

/**
 * Any value is accepted here, zero and negative included.
 */
private float blockIncrement = 10f;
private float unitIncrement = 1f;

CircularSlider (Component component)
{
	super (component);
}

public void setEnabled (boolean enabled)
{
	super.setEnabled (enabled);
}

public boolean isEnabled ()
{
	return super.isEnabled ();
}

public void addAdjustmentListener (AdjustmentListener listener)
{
	super.addAdjustmentListener (listener);
}

public void removeAdjustmentListener (AdjustmentListener listener)
{
	super.removeAdjustmentListener (listener);
}

public void setEUMinimum (float min)
{
	super.setEUMinimum (min);
}

public float getEUMinimum ()
{
	return super.getEUMinimum ();
}

public void setEUMaximum (float max)
{
	super.setEUMaximum (max);
}

public float getEUMaximum ()
{
	return super.getEUMaximum ();
}

// the value is kept inside the range, as the drag does
public void setEUValue (float value)
{
	// Uses the range fields of Knob. NaN fails both tests and is passed on unchanged.
	if (value > maximum)
		value = maximum;
	if (value < minimum)
		value = minimum;
	super.setEUValue (value);
}

public float getEUValue ()
{
	return super.getEUValue ();
}

public void setEUBlockIncrement (float value)
{
	blockIncrement = value;
}

public float getEUBlockIncrement ()
{
	return blockIncrement;
}

public void setEUUnitIncrement (float value)
{
	unitIncrement = value;
}

public float getEUUnitIncrement ()
{
	return unitIncrement;
}
}
