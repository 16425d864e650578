package com.prinofen.widgets;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Time axis of the Chart. The chart scrolls one pixel per update interval, so the tic at x
 * (from the left of the scale) shows now - (width - x) * interval, as HH:mm:ss.
 */
class TScale
	extends Scale implements Serializable
{
	static final long serialVersionUID = -2970457353126611838L;

	/** Label side, as VScale's LEFT/RIGHT: labels above the tics or below them. */
	static final int TOP = 0;
	static final int BOTTOM = 1;

	private int orientation = BOTTOM;
	/**
	 * Milliseconds per pixel of scroll. With 1000 ms and a 300-pixel box, the left end reads 300
	 * seconds before now.
	 */
	private int updateInterval = 1000;
	private Color background = Color.lightGray;
	private transient SimpleDateFormat timeFormat;

TScale (int orientation)
{
	this.orientation = orientation;
}

/**
 * Sets the time between two chart updates, that is the time of one pixel.
 * @param ms Interval in milliseconds.
 */
void setUpdateInterval (int ms)
{
	updateInterval = ms;
}

/**
 * Sets the colour used to clear the scale before the times are redrawn.
 * @param color Background colour.
 */
void setBackground (Color color)
{
	background = color;
}

Dimension getMinimumSize ()
{
	// With no tics at all the scale asks for no room.
	Dimension d = new Dimension (0, 0);
	if (majorTics > 0)
	{
		FontMetrics fm = Toolkit.getDefaultToolkit ().getFontMetrics (font);
		// Every label fits side by side.
		d.width = fm.stringWidth (formatTime (0)) * (majorTics + 1);
		d.height = fm.getHeight () + majorTicSize;
	}
	else if (minorTics > 0)
	{
		// There are minorTics tics from the loop plus the closing one at the right edge, one pixel
		// each.
		d.width = minorTics + 1;
		d.height = minorTicSize;
	}
	return d;
}

/**
 * Clears the scale and draws it again with the current time; called on the chart thread after
 * each one-pixel scroll.
 * @param g Graphics of the chart component.
 */
void updateTime (Graphics g)
{
	g.setColor (background);
	g.fillRect (box.x, box.y, box.width, box.height);
	// The fill runs first so the new times are not drawn over the old ones.
	paint (g);
}

void paint (Graphics g)
{
	// One reading of the clock serves every label, so all the tics of one paint agree.
	long now = System.currentTimeMillis ();
	g.setColor (foreground);
	// The base line and the tics are on the edge next to the chart.
	int edge = orientation == BOTTOM ? box.y : box.y + box.height - 1;
	// Tics point away from the chart: +1 draws down from the top edge, -1 draws up from the bottom
	// edge.
	int dir = orientation == BOTTOM ? 1 : -1;
	int right = box.x + box.width - 1;

	if (majorTics > 0)
	{
		FontMetrics fm = g.getFontMetrics (font);
		g.setFont (font);
		int text_y = orientation == BOTTOM
			? edge + majorTicSize + fm.getAscent ()
			: edge - majorTicSize - fm.getDescent ();
		for (int i = 0; i <= majorTics; ++i)
		{
			// With box.width 300 and 5 major tics, the tics fall at 0, 60, ... 300, and the tic at
			// 60 is labelled now - 240 s at 1000 ms.
			int x = (box.width * i) / majorTics;
			// The cast to long comes before the multiply, so a wide box times a long interval
			// cannot overflow int.
			String label = formatTime (now - (long)(box.width - x) * updateInterval);
			// At i == majorTics, x equals box.width, one pixel past the box; min keeps that tic on
			// the right edge.
			int tic_x = Math.min (box.x + x, right);
			int w = fm.stringWidth (label);
			// End labels stay inside the box; the others are centred on their tic.
			int text_x = tic_x - w / 2;
			if (i == 0)
				text_x = box.x;
			else if (i == majorTics)
				text_x = right - w;
			g.drawString (label, text_x, text_y);
			g.drawLine (tic_x, edge, tic_x, edge + dir * majorTicSize);
		}
	}

	if (minorTics > 0)
	{
		for (int i = 0; i < minorTics; ++i)
		{
			int tic_x = box.x + (box.width * i) / minorTics;
			g.drawLine (tic_x, edge, tic_x, edge + dir * minorTicSize);
		}
		// The loop stops before i == minorTics, so the last tic is drawn here at right, inside the
		// box.
		g.drawLine (right, edge, right, edge + dir * minorTicSize);
	}

	if (majorTics > 0 || minorTics > 0)
		g.drawLine (box.x, edge, right, edge);
}

private synchronized String formatTime (long time)
{
	// Synchronized: the chart thread and the AWT thread both format. The formatter is transient,
	// so it is built again after deserialization.
	if (timeFormat == null)
		timeFormat = new SimpleDateFormat ("HH:mm:ss");
	return timeFormat.format (new Date (time));
}
}
