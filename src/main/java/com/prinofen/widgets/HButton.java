package com.prinofen.widgets;

import java.awt.Button;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Toolkit;

/**
 * Button of a PushButtonGui. Its minimum size comes from the label and font, so the owner can lay
 * it out before the button has a peer.
 */
class HButton extends Button
{
static final long serialVersionUID = -1815286380377520643L;

HButton ()
{
	super ();
}

public Dimension getMinimumSize ()
{
	Font font = getFont ();
	if (font == null)
	{
		// getFont is null while the button has neither its own font nor a parent to inherit one
		// from.
		font = new Font ("Dialog", Font.PLAIN, 12);
	}
	FontMetrics fm = Toolkit.getDefaultToolkit ().getFontMetrics (font);
	String label = getLabel ();
	// A null label still leaves room for the padding.
	int w = (label == null) ? 0 : fm.stringWidth (label);
	// Room for the button's own bevel and padding around the text.
	return new Dimension (w + 16, fm.getHeight () + 8);
}
}
