package com.prinofen.widgets;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Toolkit;
import java.io.Serializable;

/**
 * Caption strip of a widget: one line of text painted centred in its box. An empty label takes
 * no room.
 */
class HLabel implements Serializable
{
static final long serialVersionUID = -2638113950842017519L;

private String text = "";
private Color foreground = Color.black;
private Font font = new Font ("SansSerif", Font.PLAIN, 12);
private Rectangle box = new Rectangle ();

HLabel ()
{
}

/**
 * Text width by font height; both are 0 for an empty label.
 */
Dimension getMinimumSize ()
{
	if (text == null || text.length () == 0)
	{
		return new Dimension (0, 0);
	}
	// Toolkit metrics are used, so the size is known before any Graphics exists.
	FontMetrics fm = Toolkit.getDefaultToolkit ().getFontMetrics (font);
	return new Dimension (fm.stringWidth (text), fm.getHeight ());
}

void setBounds (Rectangle r)
{
	// Copied: callers reuse their Rectangle.
	box = new Rectangle (r);
}

void setText (String newText)
{
	// null is allowed; both the size and paint treat it as empty.
	text = newText;
}

String getText ()
{
	return text;
}

void setForeground (Color newForeground)
{
	foreground = newForeground;
}

Color getForeground ()
{
	return foreground;
}

void setFont (Font newFont)
{
	font = newFont;
}

Font getFont ()
{
	return font;
}

/**
 * Draws the text centred in the box, or from its left edge if too long, clipped to the box.
 */
void paint (Graphics g)
{
	if (text == null || text.length () == 0)
	{
		return;
	}
	FontMetrics fm = g.getFontMetrics (font);
	// A box 100 wide with text 40 wide gives x = box.x + 30. Text wider than the box gives a
	// negative offset, which is caught below.
	int x = box.x + (box.width - fm.stringWidth (text)) / 2;
	if (x < box.x)
	{
		x = box.x;
	}
	// Centres the line vertically, then moves up from its bottom to the baseline.
	int y = box.y + (box.height + fm.getHeight ()) / 2 - fm.getDescent ();
	Shape saveClip = g.getClip ();
	// clipRect narrows the current clip; the saved clip is put back after drawing.
	g.clipRect (box.x, box.y, box.width, box.height);
	g.setColor (foreground);
	g.setFont (font);
	g.drawString (text, x, y);
	g.setClip (saveClip);
}
}
