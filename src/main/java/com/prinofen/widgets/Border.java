package com.prinofen.widgets;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.Serializable;

/**
 * Raised bevelled frame painted around the edge of a widget, width pixels thick on each side.
 */
class Border implements Serializable
{
static final long serialVersionUID = 6470829468361470258L;

private Color color = Color.lightGray;
private int width = 4;
private Rectangle box = new Rectangle ();

Border ()
{
}

/**
 * Both sides together: owners inset their parts by half of it.
 */
Dimension getMinimumSize ()
{
	return new Dimension (2*width, 2*width);
}

void setBounds (Rectangle r)
{
	box = new Rectangle (r);
}

void setColor (Color newColor)
{
	color = newColor;
}

Color getColor ()
{
	return color;
}

void setWidth (int newWidth)
{
	// Not checked: a width of zero or less draws nothing.
	width = newWidth;
}

int getWidth ()
{
	return width;
}

/**
 * One raised 3D rectangle per pixel of width, from the outer edge inwards; width 0 draws nothing.
 */
void paint (Graphics g)
{
	g.setColor (color);
	for (int i = 0; i < width; ++i)
	{
		// Each ring sits one pixel inside the last on every side. The -1 is there because
		// draw3DRect covers width + 1 pixels.
		g.draw3DRect (box.x + i, box.y + i, box.width - 2*i - 1, box.height - 2*i - 1, true);
	}
}
}
