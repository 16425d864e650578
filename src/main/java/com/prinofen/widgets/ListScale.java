package com.prinofen.widgets;

import java.awt.Color;
import java.awt.Font;
import java.io.Serializable;

/**
 * Base of the linear label scales HList and VList, the straight twin of
 * RList: one label per choice, spread evenly over the scale's box.
 * A single label sits at the start of the box.
 */
abstract class ListScale extends Scale implements ListScaleInterface, Serializable
{
static final long serialVersionUID = -3153946288734196014L;

protected boolean visible = true;

// as many labels as the two default values of Selector
protected String[] labels = { "A", "B" };

/**
 * Public, as ListScaleInterface requires; these methods only forward to Scale.
 */
public void setFont (Font font)
{
	super.setFont (font);
}

public Font getFont ()
{
	return super.getFont ();
}

public void setForeground (Color color)
{
	super.setForeground (color);
}

public Color getForeground ()
{
	return super.getForeground ();
}

public void setLabels (String[] labels)
{
	// Kept by reference, not copied: later changes to the caller's array show in the scale.
	this.labels = labels;
}

public String[] getLabels ()
{
	return labels;
}

public void setVisible (boolean visible)
{
	this.visible = visible;
}

public boolean isVisible ()
{
	return visible;
}
}
