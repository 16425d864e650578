package com.prinofen.widgets;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.ItemSelectable;
import java.awt.Panel;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Base of the selector GUIs (HSelectorGui, VSelectorGui, RSelectorGui): a
 * selector, a label scale, a label and a border. It listens to its own bar
 * or knob and turns the user's moves into ItemEvents carrying the selected
 * value; a selection set by the program fires no event.
 */
public abstract class SelectorGui extends Panel implements AdjustmentListener, ItemSelectable, Serializable
{
static final long serialVersionUID = -2419046735261430907L;

protected Border border = new Border ();
protected HLabel label = new HLabel ();

private Vector listeners = new Vector ();

// the subclass parts do not exist yet here: getScale and getSelector are not called
public SelectorGui ()
{
}

protected abstract ListScaleInterface getScale ();

protected abstract SelectorInterface getSelector ();

// ----- painting -----

public void paint (Graphics g)
{
	// The label and border are drawn here directly; super.paint comes last so the child parts are
	// drawn over them.
	label.paint (g);
	border.paint (g);
	super.paint (g);
}

// ----- events -----

// the event is null when it comes from a Knob
public void adjustmentValueChanged (AdjustmentEvent e)
{
	// The event is never read: the value comes from the selector itself, so a null event from a
	// Knob does no harm. Every move reports SELECTED, never DESELECTED.
	ItemEvent item = new ItemEvent (this, ItemEvent.ITEM_STATE_CHANGED,
		Long.valueOf (getSelectedValue ()), ItemEvent.SELECTED);
	// Listeners are called in the order they were added. One added twice is called twice, and
	// removeItemListener removes only its first copy.
	Enumeration elements = listeners.elements ();
	while (elements.hasMoreElements ())
		((ItemListener) elements.nextElement ()).itemStateChanged (item);
}

public void addItemListener (ItemListener listener)
{
	listeners.addElement (listener);
}

public void removeItemListener (ItemListener listener)
{
	listeners.removeElement (listener);
}

public Object[] getSelectedObjects ()
{
	// Always exactly one element: the selected value as a Long.
	return new Object[] { Long.valueOf (getSelectedValue ()) };
}

// ----- the selector -----

public long getSelectedValue ()
{
	return getSelector ().getSelectedValue ();
}

// moves the selector without an ItemEvent; a value that is no choice leaves it where it is
public void setSelection (long value)
{
	getSelector ().select (value);
	repaint ();
}

public void setEnabled (boolean enabled)
{
	super.setEnabled (enabled);
	// getSelector can still be null before the subclass has made its selector. No other method
	// guards against that.
	if (getSelector () != null)
		getSelector ().setEnabled (enabled);
}

// values and labels are set together
public void setChoices (Choices choices)
{
	// doLayout runs only after both values and labels are set, so the new labels are laid out in
	// one pass.
	getSelector ().setValues (choices.values);
	getScale ().setLabels (choices.labels);
	doLayout ();
	repaint ();
}

public Choices getChoices ()
{
	// Builds a new Choices from the current selector and scale on every call.
	return new Choices (getSelector ().getValues (), getScale ().getLabels ());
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

public void setScaleVisible (boolean visible)
{
	getScale ().setVisible (visible);
	doLayout ();
	repaint ();
}

public boolean isScaleVisible ()
{
	return getScale ().isVisible ();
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

// ----- the border -----

public void setBorderWidth (int value)
{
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
