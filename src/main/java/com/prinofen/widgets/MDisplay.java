package com.prinofen.widgets;

/** Represents the display box that shows the current selected message.
 */
class MDisplay implements java.io.Serializable {
	////////////////////////////////////////////////////////////////////////
	// CLASS VARIABLES /////////////////////////////////////////////////////
	static final long serialVersionUID = -5211247300927792444L;

	////////////////////////////////////////////////////////////////////////
	// INSTANCE VARIABLES //////////////////////////////////////////////////
	private transient String message;//message to display

	/**
	 * This value is only used to pick the message, and is drawn as text only when no choice
	 * matches.
	 */
	private long value = 0;//value to display though not  shown
	private java.awt.Color foreground = java.awt.Color.black;//foreground color
	private java.awt.Color background = java.awt.Color.lightGray;//background color

	private java.awt.Font font = new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12);//message font

	private Choices choices;//how values relate to messages

	private java.awt.Rectangle box = new java.awt.Rectangle();//dimensions

	////////////////////////////////////////////////////////////////////////
	// INSTANCE METHODS ////////////////////////////////////////////////////
	MDisplay() {
		// Starts with one choice so getMessage always has arrays to scan before setChoices is
		// called.
		long[] values = { 0 };
		String[] labels = { "A" };
		choices = new Choices(values, labels);
	}

	/** Calculates minimum size for this component.
	 *  @param		None
	 *  @return		the minimum size for the display
	 */
	java.awt.Dimension getMinimumSize() {
		java.awt.Toolkit toolkit = java.awt.Toolkit.getDefaultToolkit();
		java.awt.FontMetrics fm = toolkit.getFontMetrics(font);
		int minHeight = fm.getHeight();//we'd like to see all characters
		// The width is a fixed floor; only the height follows the font, so the whole line,
		// descenders included, fits.
		return new java.awt.Dimension(16,//arbitrary
				minHeight);
	}

	/*********************************************************************************************************/
	/** Sets our display bounds.
	 *  @param		b represents the display area
	 *  @return		None
	 */
	void setBounds(java.awt.Rectangle b) {
		box = b;
	}

	/** Defines how values translate into messages.
	 * Values are stored using traditional indexed ordering.
	 * @param c defines the values/labels to display
	 * @return None
	 */
	void setChoices(Choices c) {
		choices = c;
	}

	/** Retrieves the choices currently on display
	 * @param None
	 * @return represents the choices currently on display
	 */
	Choices getChoices() {
		return choices;
	}

	/** Sets the value for subsequent display.
	 * @param v represents the value to show
	 * @return None
	 */
	void setValue(long v) {
		value = v;
		// The cached message is cleared so the next paint looks the value up again in the current
		// choices.
		message = null;//force recalculation
	}

	/** Retrieves the current value.
	 * @param None
	 * @return the current value
	 */
	long getValue() {
		return value;
	}

	/** Sets foreground color.
	 * @param fg represents color of the monitor
	 * @return None
	 */
	void setForeground(java.awt.Color fg) {
		foreground = fg;
	}

	/** Retrieves current foreground color.
	 * @param None
	 * @return foreground color
	 */
	java.awt.Color getForeground() {
		return foreground;
	}

	/** Sets background color.
	 * @param bg represents color of the monitor
	 * @return None
	 */
	void setBackground(java.awt.Color bg) {
		background = bg;
	}

	/** Retrieves current background color.
	 * @param None
	 * @return background color
	 */
	java.awt.Color getBackground() {
		return background;
	}

	/** Sets font used for display.
	 * @param f defines the font with which to show the message
	 * @return None
	 */
	void setFont(java.awt.Font f) {
		font = f;
	}

	/** Retrieves current font.
	 * @param None
	 * @return		the current font for display
	 */
	java.awt.Font getFont() {
		return font;
	}

	/*********************************************************************************************************/
	/** Renders the message box into our assigned rectangle.
	 * The message is centered, or left-justified if it is too long.
	 * @param gc is the current graphics context
	 * @return None
	 */
	void paint(java.awt.Graphics gc) {
		java.awt.FontMetrics fm = gc.getFontMetrics(font);
		String msg = getMessage();
		// Example: a 100 pixel box with a 40 pixel message puts it 30 pixels in; a 140 pixel
		// message gives -20, which is clamped to the left edge below.
		int xLabel = box.x + (box.width - fm.stringWidth(msg)) / 2;//horizontal position in box (centered)
		if (xLabel < box.x) {
			xLabel = box.x;//show start if too long
		}
		// Centres the text line vertically, then moves from the bottom of the line up to the
		// baseline that drawString expects.
		int yLabel = box.y + (box.height + fm.getHeight()) / 2 - fm.getDescent();

		java.awt.Shape saveClip = gc.getClip();//about to mess with clip rectangle
		gc.setColor(background);
		gc.fillRect(box.x, box.y, box.width, box.height);
		gc.setColor(foreground);
		gc.setFont(font);
		// The clip stops long messages from drawing past the box onto the label or border.
		gc.setClip(box);

		gc.drawString(msg, xLabel, yLabel);
		gc.setClip(saveClip);
	}

	/** Finds the message String corresponding to our value.
	 * @param None
	 * @return the matching label, or the value in angle brackets if none matches
	 */
	private String getMessage() {
		if (message == null) {//need to figure out what value is
			// The first matching value wins if values repeat, and the result is cached until
			// setValue clears it.
			for (int i = 0; i < choices.values.length; ++i) {
				if (value == choices.values[i]) {
					message = choices.labels[i];
					break;
				}
			}
			if (message == null) {
				// An unmatched value shows as its number in angle brackets, for example 7 becomes
				// "<7>".
				message = "<" + value + ">";
			}
		}
		return message;
	}
}
