package com.prinofen.widgets;

import java.awt.Graphics;
import java.awt.Polygon;
import java.awt.Shape;
import java.io.Serializable;

/**
 * Display-only pointer of a meter, the sibling of Knob: it draws a needle, an arrow or a hand
 * inside the inner disc of the dial, pointing at the value over the sweep.
 */
class CircularIndicator extends LiveCircle implements Serializable
{
	static final long serialVersionUID = -5514707935437616420L;

	/** Pointer types, as MeterGui's NEEDLE_POINTER, ARROW_POINTER and HAND_POINTER. */
	static final int NEEDLE = 0;
	static final int ARROW = 1;
	static final int HAND = 2;

	private int pointerType = NEEDLE;
	/** Width of the dial band; it sizes the arrow head and the hand. */
	private int dialBandWidth = 12;

CircularIndicator ()
{
}

void setDialBandWidth (int width)
{
	dialBandWidth = width;
}

void setPointerType (int type)
{
	pointerType = type;
}

int getPointerType ()
{
	return pointerType;
}

void paint (Graphics g)
{
	// The caller's clip is put back afterwards, so only the pointer drawing is limited to clip.
	Shape s = g.getClip ();
	g.setClip (clip);
	drawPointer (g);
	g.setClip (s);
}

private void drawPointer (Graphics g)
{
	// Erase the old pointer by filling the inner disc with the pointer background, as RScale
	// does; one pixel is kept free so the scale's arc and tics stay. A meter that has no pointer
	// background (drawn over a bitmap) repaints instead.
	if (ptrBkgrnd != null)
	{
		double r = outerRadius - 1;
		// The diameter is rounded: an outerRadius of 50 gives r = 49 and a 98 pixel disc.
		int d = (int)(2 * r + 0.5);
		g.setColor (ptrBkgrnd);
		g.fillOval ((int)(cx - r + 0.5), (int)(cy - r + 0.5), d, d);
	}

	// Angles as in Knob: the sweep is centred on straight up, the minimum on the left. A value
	// outside the range pins the pointer at the end of the dial.
	double arcSweep = degSweep * Math.PI / 180.0;
	// With a 270 degree sweep, startAngle is 225 degrees (lower left). A value midway points at 90
	// degrees, straight up, and the maximum points at -45.
	double startAngle = (Math.PI - arcSweep) / 2 + arcSweep;
	// An empty range shows the minimum instead of dividing by zero.
	double ratio = maximum > minimum ? (value - minimum) / (maximum - minimum) : 0;
	ratio = Math.min (Math.max (ratio, 0), 1);
	double a = startAngle - ratio * arcSweep;
	double cos = Math.cos (a), sin = Math.sin (a);

	double length = outerRadius - 2;
	int tipX = (int)(cx + length * cos + 0.5);
	// The sine is subtracted because screen y grows downwards while the angle is measured upwards.
	int tipY = (int)(cy - length * sin + 0.5);
	int x0 = (int)(cx + 0.5);
	int y0 = (int)(cy + 0.5);
	g.setColor (ptrColor);

	switch (pointerType)
	{
	case ARROW:
		{
			// A shaft with a head dialBandWidth long at the tip.
			double head = Math.min (dialBandWidth, length / 2);
			// head was capped at half the length, so a short pointer still keeps a shaft; (hx, hy)
			// is the base of the head on the axis.
			double hx = cx + (length - head) * cos;
			double hy = cy - (length - head) * sin;
			double hw = head / 2;
			Polygon p = new Polygon ();
			p.addPoint (tipX, tipY);
			// (sin, cos) is perpendicular to the pointer direction (cos, -sin) in screen
			// coordinates, so these are the two back corners of the head.
			p.addPoint ((int)(hx + hw * sin + 0.5), (int)(hy + hw * cos + 0.5));
			p.addPoint ((int)(hx - hw * sin + 0.5), (int)(hy - hw * cos + 0.5));
			g.drawLine (x0, y0, (int)(hx + 0.5), (int)(hy + 0.5));
			g.fillPolygon (p);
			break;
		}
	case HAND:
		{
			// A tapering hand as Knob's pointer, its base half the band wide.
			double pw = dialBandWidth / 4.0;
			Polygon p = new Polygon ();
			p.addPoint ((int)(cx + pw * sin + 0.5), (int)(cy + pw * cos + 0.5));
			p.addPoint (tipX, tipY);
			p.addPoint ((int)(cx - pw * sin + 0.5), (int)(cy - pw * cos + 0.5));
			g.fillPolygon (p);
			break;
		}
	default:
		// NEEDLE: a thin line.
		g.drawLine (x0, y0, tipX, tipY);
		break;
	}

	// The bearing, centred on the dial.
	int hub = Math.max (dialBandWidth / 4, 2);
	// hub is at least 2 pixels; a band 12 wide gives a radius of 3 and a 6 pixel disc.
	g.fillOval (x0 - hub, y0 - hub, 2 * hub, 2 * hub);
}
}
