package com.prinofen.widgets;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.io.Serializable;

/**
 * Horizontal numeric scale, the twin of VScale: it sits above a bar, with the tics on its bottom
 * edge and the labels above them, the minimum on the left and the maximum on the right.
 */
class HScale
	extends Scale implements Serializable
{
	static final long serialVersionUID = 4161385503957285714L;

HScale (boolean flag)
{
	super (flag);
}

Dimension getMinimumSize ()
{
	// A scale without tics takes no room.
	Dimension d = new Dimension (0, 0);
	// As in VScale, labels are sized only when major tics exist.
	if (majorTics > 0)
	{
		FontMetrics fm = Toolkit.getDefaultToolkit ().getFontMetrics (font);
		int w = 0, max_w = 0;

		// Find out who's the widest label.
		for (int i = 0; i <= majorTics; ++i)
		{
			// Every major label is measured, the ends included, since label widths differ.
			String label_value = formatValue ((maxval - minval) * i / majorTics + minval);
			w = fm.stringWidth (label_value);
			if (w > max_w)
				max_w = w;
		}

		// Every label fits side by side, above the major tics.
		d.width = max_w * (majorTics + 1);
		d.height = fm.getAscent () + majorTicSize;
	}
	else if (minorTics > 0)
	{
		// Minor tics only: one pixel per tic, plus the end tic.
		d.width = minorTics + 1;
		d.height = minorTicSize;
	}
	return d;
}

void paint (Graphics g)
{
	// Set the color for drawing
	g.setColor (foreground);
	// The last pixel row inside the box.
	int bottom = box.y + box.height - 1;

	// Draw the major tic marks and their labels.
	if (majorTics > 0)
	{
		FontMetrics fm = g.getFontMetrics (font);
		g.setFont (font);

		int tic_y = bottom - majorTicSize;
		// The labels stand on the top of the tics.
		int text_y = tic_y;
		// The last pixel column inside the box, where the max tic goes.
		int right = box.x + box.width - 1;

		// The min label: centred on its tic, or kept inside the box.
		String min_value = formatValue (minval);
		int text_x = box.x;
		// When centred, half of the min label hangs left of the box.
		if (fCenterEndLabels)
			text_x -= fm.stringWidth (min_value) / 2;
		g.drawString (min_value, text_x, text_y);
		// Tics start two pixels below the labels' baseline, so the text does not touch them.
		g.drawLine (box.x, tic_y + 2, box.x, bottom);

		// The first and last tics are drawn separately, so this loop only covers the inner ones.
		for (int i = 1; i < majorTics; ++i)
		{
			double fraction = (double)i / (double)majorTics;
			float tic_value = (float)(((double)maxval - minval) * fraction + minval);
			// Width 200 with 4 major tics: i = 1 gives box.x + 50.
			int tic_x = box.x + (box.width * i) / majorTics;
			String label_value = formatValue (tic_value);
			g.drawString (label_value, tic_x - fm.stringWidth (label_value) / 2, text_y);
			g.drawLine (tic_x, tic_y + 2, tic_x, bottom);
		}

		// The max label: centred on its tic, or right-aligned inside the box.
		String max_value = formatValue (maxval);
		text_x = right - fm.stringWidth (max_value);
		if (fCenterEndLabels)
			text_x += fm.stringWidth (max_value) / 2;
		g.drawString (max_value, text_x, text_y);
		g.drawLine (right, tic_y + 2, right, bottom);
	}

	// Draw the minor tic marks.
	if (minorTics > 0)
	{
		int tic_y = bottom - minorTicSize;
		for (int i = 0; i < minorTics; ++i)
		{
			// i stops short of minorTics; at i = minorTics this would be box.x + box.width, one
			// pixel past the box.
			int tic_x = box.x + (box.width * i) / minorTics;
			g.drawLine (tic_x, tic_y, tic_x, bottom);
		}
		// Draw the right tic as well.
		int tic_x = box.x + box.width - 1;
		g.drawLine (tic_x, tic_y, tic_x, bottom);
	}

	// The base line runs along the bottom edge, next to the bar.
	if (majorTics > 0 || minorTics > 0)
		g.drawLine (box.x, bottom, box.x + box.width - 1, bottom);
}
}
