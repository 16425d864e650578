/*
 * Base panel for the slider GUIs: it owns the label and border and reaches the slider and scale
 * only through the abstract getSlider and getScale. Value and increment calls go to the slider
 * alone. Range calls go to the slider first, and the scale then copies the slider's result. Each
 * visual property setter runs doLayout and then repaint, so the parts are placed for the new sizes
 * before they are drawn again.
 */
package com.prinofen.widgets;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.event.AdjustmentListener;
import java.io.Serializable;

/**
 * Base of the slider GUIs (HSliderGui, VSliderGui, RSliderGui): a slider,
 * a numeric scale, a label and a border. Subclasses supply the scale and
 * the slider and do the layout; the properties here go to those parts.
 */
public abstract class SliderGui extends Panel implements Serializable
{
static final long serialVersionUID = 6046113432553302519L;

protected Border border = new Border ();
protected HLabel label = new HLabel ();

// the subclass parts do not exist yet here: getScale and getSlider are not called
public SliderGui ()
{
}

protected abstract Scale getScale ();

/**
 * Returns the part that holds the value in engineering units; setEnabled is the only caller here
 * that allows it to be null.
 */
protected abstract SliderInterface getSlider ();

// ----- painting -----

public void paint (Graphics g)
{
	// The label and border are drawn on the panel itself first, so super.paint then draws the
	// child components over them.
	label.paint (g);
	border.paint (g);
	super.paint (g);
}

// ----- the slider -----

public void setEnabled (boolean enabled)
{
	super.setEnabled (enabled);
	// Guards against a slider not yet built, since setEnabled can run before the subclass has
	// created its parts.
	if (getSlider () != null)
		getSlider ().setEnabled (enabled);
}

// the listeners go to the slider itself, which fires on the user's moves
public void addAdjustmentListener (AdjustmentListener listener)
{
	getSlider ().addAdjustmentListener (listener);
}

public void removeAdjustmentListener (AdjustmentListener listener)
{
	getSlider ().removeAdjustmentListener (listener);
}

public void setValue (float value)
{
	getSlider ().setEUValue (value);
}

public float getValue ()
{
	return getSlider ().getEUValue ();
}

public void setMinimum (float value)
{
	getSlider ().setEUMinimum (value);
	// The scale gets the minimum read back from the slider, not the argument, so the scale shows
	// whatever minimum the slider keeps after the call.
	getScale ().setMinimum (getSlider ().getEUMinimum ());
	doLayout ();
	repaint ();
}

public float getMinimum ()
{
	return getSlider ().getEUMinimum ();
}

public void setMaximum (float value)
{
	getSlider ().setEUMaximum (value);
	// Reads the maximum back from the slider for the same reason as setMinimum.
	getScale ().setMaximum (getSlider ().getEUMaximum ());
	doLayout ();
	repaint ();
}

public float getMaximum ()
{
	return getSlider ().getEUMaximum ();
}

public void setUnitIncrement (float value)
{
	// Increments change only how far each move steps the slider, so nothing is laid out or
	// repainted.
	getSlider ().setEUUnitIncrement (value);
}

public float getUnitIncrement ()
{
	return getSlider ().getEUUnitIncrement ();
}

public void setBlockIncrement (float value)
{
	getSlider ().setEUBlockIncrement (value);
}

public float getBlockIncrement ()
{
	return getSlider ().getEUBlockIncrement ();
}

// ----- the label -----

public void setLabel (String text)
{
	label.setText (text);
	doLayout ();
	repaint ();
}

public String getLabel ()
{
	return label.getText ();
}

public void setLabelColor (Color color)
{
	label.setForeground (color);
	doLayout ();
	repaint ();
}

public Color getLabelColor ()
{
	return label.getForeground ();
}

public void setLabelFont (Font font)
{
	label.setFont (font);
	doLayout ();
	repaint ();
}

public Font getLabelFont ()
{
	return label.getFont ();
}

// ----- the scale -----

public void setMajorTics (int value)
{
	getScale ().setMajorTics (value);
	doLayout ();
	repaint ();
}

public int getMajorTics ()
{
	return getScale ().getMajorTics ();
}

public void setMinorTics (int value)
{
	getScale ().setMinorTics (value);
	doLayout ();
	repaint ();
}

public int getMinorTics ()
{
	return getScale ().getMinorTics ();
}

public void setScaleColor (Color color)
{
	getScale ().setForeground (color);
	doLayout ();
	repaint ();
}

public Color getScaleColor ()
{
	return getScale ().getForeground ();
}

public void setScaleFont (Font font)
{
	getScale ().setFont (font);
	doLayout ();
	repaint ();
}

public Font getScaleFont ()
{
	return getScale ().getFont ();
}

public void setPrecision (int value)
{
	// The precision can change the width of the scale's numbers, so the layout is redone.
	getScale ().setPrecision (value);
	doLayout ();
	repaint ();
}

public int getPrecision ()
{
	return getScale ().getPrecision ();
}

// ----- the border -----

public void setBorderWidth (int value)
{
	// A different border width changes the room left for the inner parts, hence doLayout before
	// repaint.
	border.setWidth (value);
	doLayout ();
	repaint ();
}

public int getBorderWidth ()
{
	return border.getWidth ();
}

public void setBorderColor (Color color)
{
	border.setColor (color);
	doLayout ();
	repaint ();
}

public Color getBorderColor ()
{
	return border.getColor ();
}
}
