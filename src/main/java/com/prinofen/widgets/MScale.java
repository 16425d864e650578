package com.prinofen.widgets;

/** Presentation style for Meter.
 */
abstract class MScale extends Scale implements java.io.Serializable {
	////////////////////////////////////////////////////////////////////////
	// CLASS VARIABLES /////////////////////////////////////////////////////
	static final long serialVersionUID = 2185545952183757927L;

	////////////////////////////////////////////////////////////////////////
	// INSTANCE VARIABLES //////////////////////////////////////////////////
	protected double cx, cy;//center of dial
	protected double outerRadius;//maximum radius of the arc
	protected double labelRadius;//distance needed to keep bounds with labels included
	protected double ticRadius;//distance to tic ends 
	protected double colorRadius;//from centre, inner radius

	protected int degSweep = 160;//sweep of colour arc in degrees
	protected int minRadius = 10;//minimum distance to rect borders in pixels
	protected int dialBandWidth = 12;//fat part of dial
	protected int bottomPad = 0;//height of empty panel below dial representation

	////////////////////////////////////////////////////////////////////////
	// INSTANCE METHODS ////////////////////////////////////////////////////
	/** Retrieves x coordinate as calculated by setBounds.
	 *  @param		None
	 *  @return		the x coordinate of the center
	 */
	double getCenterX() {
		return cx;
	}

	/** Retrieves y coordinate as calculated by setBounds.
	 *  @param		None
	 *  @return		the y coordinate of the center
	 */
	double getCenterY() {
		return cy;
	}

	/** Retrieves inner radius as calculated by setBounds.
	 *  @param		None
	 *  @return		the inner radius
	 */
	double getInnerRadius() {
		return colorRadius;//from centre
	}

	/** Width, in characters, of the longest label. */
	abstract int getLabelLength();

	/** The label of major tic i. */
	abstract String getLabel(int i);

	/** Specifies how much of the pie will be presented, in degrees
	 *  @param deg is the angle to span, in degrees
	 *  @return None
	 */
	void setDegSweep(int deg) {
		// The sweep is kept between 60 and 300 degrees, so 20 becomes 60 and 360 becomes 300.
		degSweep = Math.min(Math.max(deg, 60), 300);
	}

	/** Retrieves degrees of arc to use in presentation of dial.
	 *  @param		None
	 *  @return		the number of degrees participating in the dial
	 */
	int getDegSweep() {
		return degSweep;
	}

	/** Specifies width of dial band.
	 *  @param		dBW represents dial band width
	 *  @return		None
	 */
	void setDialBandWidth(int dBW) {
		dialBandWidth = dBW;//thickness of dial band
	}

	/** Retrieves dial width
	 *  @param		None
	 *  @return		dial band width
	 */
	int getDialBandWidth() {
		return dialBandWidth;
	}

	/** Constraint on radius.
	 * This is the smallest radius to allow.
	 * @param min is the allowed minimum radius.
	 * @return None
	 */
	void setMinimumRadius(int min) {
		if (min < 0) {
			min = 0;
		}
		minRadius = min;
	}

	/** Retrieves minimum radius.
	 *  @param		None
	 *  @return		the minimum radius
	 */
	int getMinimumRadius() {
		return minRadius;
	}

	/** Specifies the bottom padding to use.
	 * @param p is the padding distance to be included in the bottom of
	 * the component.
	 * @return None
	 */
	void setBottomPad(int p) {
		if (p < 0) {
			p = 0;
		}
		bottomPad = p;
	}

	/** Retrieves bottom padding amount.
	 *  @param		None
	 *  @return		bottom padding amount
	 */
	int getBottomPad() {
		return bottomPad;
	}

	/** Gets the component bounds.
	 *  @param none
	 *  @return the component bounds
	 */
	java.awt.Rectangle getBounds() {
		return box;
	}

	/*********************************************************************************************/
	/** Sets bounds for the single meter display.
	 *  @param b represents the component's inner bounds
	 *  @return None
	 */
	void setBounds(java.awt.Rectangle b) {
		box = b;
		int x = b.x;
		int y = b.y;
		int height = b.height;
		int width = b.width;
		int maxLabelLength = 0, tickLength = 0;

//Calculate radius fitting within this bounding rectangle.
//There are 3 regions: large labels, radial lines, coloured sweep.

		if (majorTics > 0) {//numbers present?
			maxLabelLength = getLabelLength();//measuring numbers
			tickLength = majorTicSize;//length of radial segments
		} else if (minorTics > 0) {
			tickLength = majorTicSize;//set appropriate pad
		}
		double radius, radius1, radius2;//where located
		int availableHeight = height - bottomPad;//subtract bottom padding
		// halfAngle is the gap below horizontal at each end of the arc: a 160 degree sweep gives
		// 10 degrees, and a sweep over 180 gives a negative angle.
		double sin, cos, halfAngle = (Math.PI - (double) degSweep * Math.PI / 180.0) / 2.0;
//All vertical values are subtracted from availableHeight.
		if (halfAngle <= 0) {
			// With a sweep of 180 degrees or more the arc reaches the sides of the box at full
			// radius, so the width limit is half the width.
			radius1 = width / 2.0;//no label height required
		} else {
			sin = Math.sin(halfAngle);
			cos = Math.cos(halfAngle);
			// The ends of the arc lie at radius times cos(halfAngle) from the centre, so this is
			// the largest radius that fits the width.
			radius1 = width / (2.0 * cos);
			availableHeight -= (maxLabelLength + tickLength + dialBandWidth) * sin;
		}

//Height calculation: availableHeight = radius2 * (1.0 - sin), so radius2 = availableHeight / (1.0 - sin).

		radius2 = availableHeight / (1.0 - Math.sin(halfAngle));

		// The smaller of the width limit and the height limit is used, so the dial fits both ways.
		radius = (radius2 < radius1) ? radius2 : radius1;//take smallest of two values
		outerRadius = radius;//whole arc
		labelRadius = radius - maxLabelLength;//keep this far from bottom
		// Radii nest from the outside in: labels, then tics, then the coloured band.
		colorRadius = labelRadius - tickLength;
		ticRadius = labelRadius;
		if (tickLength > 0) {
			// Minor tics are shorter, so they start further in, by the difference between major
			// and minor tic sizes.
			ticRadius -= majorTicSize - minorTicSize;//farthest from centre
		}
		cx = (double) x + (double) width / 2.0;//there are no borders; get centre
		// The centre is placed one radius below the top of the box, so with a sweep under 180
		// degrees the centre lies below the arc.
		cy = (double) y + outerRadius;//base of arc near bottom of box
	}
	/*********************************************************************************************/
	/** Returns the minimum dimension for a single meter.
	 *  @param None
	 *  @return the minimum dimension for a single meter
	 */
	java.awt.Dimension getMinimumSize() {
		int maxLabelLength = 0, tickLength = 0;
		if (majorTics > 0) {
			maxLabelLength = getLabelLength();
			tickLength = majorTicSize;
		} else if (minorTics > 0) {
			tickLength = majorTicSize;
		}
		// The smallest usable height is the smallest radius plus everything drawn outside it:
		// labels, tics and the dial band.
		int requestedHeight = minRadius + maxLabelLength + tickLength + dialBandWidth;
		double minWidth, minHeight, halfAngle = (Math.PI - (double) degSweep * Math.PI / 180.0) / 2.0;
		if (halfAngle < 0.0) {
			minHeight = requestedHeight - (requestedHeight * Math.sin(halfAngle));
			minWidth = 2.0 * requestedHeight;
		} else {
			minHeight = requestedHeight - (minRadius * Math.sin(halfAngle));
			minWidth = 2.0 * Math.cos(halfAngle) * requestedHeight;
		}
		// Adds 0.5 before truncating so positive sizes round to the nearest pixel.
		int iHeight = (int) (minHeight + 0.5);
		int iWidth = (int) (minWidth + 0.5);
		iHeight += bottomPad;//optionally add some space at the bottom
		return new java.awt.Dimension(iWidth, iHeight);
	}
	/*********************************************************************************************/
	/** Renders the meter.
	 *  @param gc is the Graphics context
	 *  @return None
	 */
	void paint(java.awt.Graphics gc) {
		if (majorTics > 0 || minorTics > 0) {//something penciled in?
			java.awt.Shape saveClip = gc.getClip();
			gc.setClip(box);
			drawRadials(gc);
			gc.setClip(saveClip);
		}
	}
	/*********************************************************************************************/
	/** Renders the minor and major tics with their labels.
	 *  @param gc is the Graphics context
	 *  @return None
	 */
	private void drawRadials(java.awt.Graphics gc) {//pie section drawn separately
		double dialAngle = (double) degSweep * Math.PI / 180.0;
		double minAngle = (Math.PI - dialAngle) / 2.0;//find starting angle

		if (minorTics > 0) {//minor penciled in?
			gc.setColor(foreground);
			for (int i = 0; i <= minorTics; ++i) {//one for every minor tic
				// minorTics + 1 lines are drawn so both ends of the sweep get a tic; angles start
				// at minAngle and run counter-clockwise.
				double angle = minAngle + (dialAngle * ((double) i / minorTics));
				drawMinorRadial(gc, angle);//one radial line
			}
		}

		if (majorTics > 0) {//major ticks present?
			gc.setColor(foreground);

			for (int i = 0; i <= majorTics; ++i) {//one for every major tic
				double angle = minAngle + (dialAngle * ((double) i / (double) majorTics));
				drawMajorRadial(gc, angle, getLabel(i));
			}
		}
	}
	/*********************************************************************************************/
	/** Render a radial line for a minor tic.
	 * @param gc is the graphics context
	 * @param angle defines the angle for the center point of the meter's arc
	 * @return None
	 */
	private void drawMinorRadial(java.awt.Graphics gc, double angle) {
		int x1 = (int) (cx + colorRadius * Math.cos(angle) + 0.5);
		// Screen y grows downward, so the sine term is subtracted to draw the dial upward.
		int y1 = (int) (cy - colorRadius * Math.sin(angle) + 0.5);//upside-down geometry
		int x2 = (int) (cx + (ticRadius - 1.0) * Math.cos(angle) + 0.5);
		int y2 = (int) (cy - (ticRadius - 1.0) * Math.sin(angle) + 0.5);//pen starts at zero
		gc.drawLine(x1, y1, x2, y2);
	}
	/*********************************************************************************************/
	/** Render a radial line for a major tic.
	 * @param gc is the graphics context
	 * @param angle defines the angle for the center point of the meter's arc
	 * @param label is a label to render in a suitable position near end of tic
	 * @return None
	 */
	private void drawMajorRadial(java.awt.Graphics gc, double angle, String label) {
		int x1 = (int) (cx + colorRadius * Math.cos(angle) + 0.5);
		int y1 = (int) (cy - colorRadius * Math.sin(angle) + 0.5);//upside-down geometry
		int x2 = (int) (cx + (labelRadius - 1.0) * Math.cos(angle) + 0.5);
		int y2 = (int) (cy - (labelRadius - 1.0) * Math.sin(angle) + 0.5);//pen starts at zero
		gc.drawLine(x1, y1, x2, y2);

//		  Adjust label location depending on angle,
//		  then pull the label back into our range.

		double halfRadius = (outerRadius + labelRadius) / 2.0;
		x1 = (int) (cx + halfRadius * Math.cos(angle) + 0.5);//midway between label radius and outer radius
		y1 = (int) (cy - halfRadius * Math.sin(angle) + 0.5);
		java.awt.FontMetrics fontMetrics = gc.getFontMetrics(font);
		int strWidth = fontMetrics.stringWidth(label);
		x1 -= (strWidth / 2);//center label horizontally
		// Moves the baseline down half the ascent so the text sits about on the computed point.
		y1 += (fontMetrics.getAscent() / 2);//center label vertically

		// Labels on the right half are pulled in from the right edge, the rest from the left edge.
		if (angle > -Math.PI / 2.0 && angle < Math.PI / 2.0) {
			if (x1 + strWidth > box.x + box.width) {
				x1 = box.x + box.width - strWidth;//x1 was too far right
			}
		} else {
			if (x1 < box.x) {
				x1 = box.x;//x1 was too far left
			}
		}

		// This only stops the baseline from going below the box; a label can still go over the
		// top.
		if (y1 > box.y + box.height - 1) {
			y1 = box.y + box.height - 1;//don't 'cross over' box
		}
		gc.setFont(font);
		gc.drawString(label, x1, y1);
	}
}
