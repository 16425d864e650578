/*
 * Holds the state of one value field and paints it: the number is turned into text by the chosen
 * format, centered in the field's box, and drawn in a color picked by comparing a deadband window
 * around the value with four limits. The formatter and the deadband filter are transient and built
 * lazily during painting, so the precision, range and deadband setters update them only once they
 * exist. Range setters keep every limit inside minimum to maximum.
 */
package com.prinofen.widgets;

import com.prinofen.dt.FT;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;

class DDisplay implements Serializable {
	static final long serialVersionUID = 8468796123164988639L;

	private Rectangle box;
	private short datatype;
	private Number value;
	private String units;
	private int format;
	private int deadband;
	private int precision;	
	/**
	 * Created on the first decimal paint with precision 0 or more; null again after
	 * deserialization and rebuilt then.
	 */
	private transient DecimalFormat formatter;
	private transient DeadbandFilter dbfilter;
	private float minimum;
	private float maximum;
	private Color foreground;
	private Color background;
	private Font font;
	/**
	 * Index 0 and 1 are the low-low and low limits, checked against the window bottom; 2 and 3 are
	 * high and high-high, checked against its top.
	 */
	private float[] limits;
	private Color[] colors;

	DDisplay() {
		datatype = 7;
		box = new Rectangle();
		value = new Integer(0);
		units = "";
		minimum = 0f;
		maximum = 100f;
		deadband = 0;
		format = DIndicatorGui.DEC_FORMAT;
		precision = 0;
		foreground = Color.black;
		background = Color.lightGray;
		font = new Font("SansSerif", Font.PLAIN, 18);
		limits = new float[]{minimum, minimum, maximum, maximum};
		colors = new Color[]{Color.red, Color.yellow, Color.yellow, Color.red};
	}

	Dimension getMinimumSize() {
		FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(font);
		return new Dimension(16, fm.getHeight());
	}

	void setBounds(Rectangle r) {
		box = r;
	}

	void setDatatype(short newType) {
		datatype = newType;
	}
	
	void setValue(Number newValue) {
		value = newValue;
	}

	Number getValue() {
		return value;
	}

	void setUnits(String newUnits) {
		units = newUnits;
	}

	String getUnits() {
		return units;
	}

	void setFormat(int newFormat) {
		format = newFormat;
	}

	int getFormat() {
		return format;
	}

	void setForeground(Color newForeground) {
		foreground = newForeground;
	}

	Color getForeground() {
		return foreground;
	}

	void setBackground(Color newBackground) {
		background = newBackground;
	}

	Color getBackground() {
		return background;
	}

	void setFont(Font newFont) {
		font = newFont;
	}

	Font getFont() {
		return font;
	}

	void setDeadband(int newDeadband) {
		// Clamped to 0..10 percent, so 15 becomes 10 and -3 becomes 0.
		deadband = Math.min(Math.max(newDeadband, 0), 10);
		if (dbfilter != null) {
			dbfilter.setDeadband(minimum, maximum, deadband);
		}
	}

	int getDeadband() {
		return deadband;
	}

	void setPrecision(int newPrecision) {
		// Clamped to -1..6; -1 shows the value unformatted, so the formatter is left untouched.
		precision = Math.min(Math.max(newPrecision, -1), 
			6);
		if (formatter != null && precision >= 0) {
			formatter.setMaximumFractionDigits(precision);
			formatter.setMinimumFractionDigits(precision);
		}
	}

	int getPrecision() {
		return precision;
	}

	void setLimitColor(int index, Color newColor) {
		colors[index] = newColor;
	}

	Color getLimitColor(int index) {
		return colors[index];
	}

	void setLimitValue(int index, float newLimit) {
		// Pulled into the range: with 0 to 100, 120 is stored as 100.
		limits[index] = Math.min(Math.max(newLimit, 
				minimum), maximum);
	}

	float getLimitValue(int index) {
		return limits[index];
	}

	void setMinimum(float newLow) {
		float low = Bar.limitFloat(newLow);
		// A minimum above the maximum collapses the range to the maximum.
		if (low > maximum) {
			low = maximum;
		}
		minimum = low;
		for (int i=0; i<limits.length; ++i) {
			limits[i] = Math.max(limits[i], minimum);
		}
		if (dbfilter != null) {
			dbfilter.setDeadband(minimum, maximum, deadband);
		}
	}

	float getMinimum() {
		return minimum;
	}

	void setMaximum(float newHigh) {
		float high = Bar.limitFloat(newHigh);
		if (high < minimum) {
			high = minimum;
		}
		maximum = high;
		for (int i=0; i<limits.length; ++i) {
			limits[i] = Math.min(limits[i], maximum);
		}
		if (dbfilter != null) {
			dbfilter.setDeadband(minimum, maximum, deadband);
		}
	}

	float getMaximum() {
		return maximum;
	}

	void paint(Graphics g) {
		FontMetrics fm = g.getFontMetrics(font);
		String s = formattedValue();
		if (units.length() > 0) {
			s = s + " " + units;
		}
		// Centers the text; if it is wider than the box, it starts at the left edge instead. A box
		// at 4 with width 100 and 60-pixel text gives x = 24.
		int x = box.x
			+ (box.width - fm.stringWidth(s)) / 2;
		if (x < box.x) {
			x = box.x;
		}
		// Baseline that centers one text line vertically: height 40, line height 20 and descent 4
		// give box.y + 26.
		int y = box.y
			+ (box.height + fm.getHeight()) / 2
			- fm.getDescent();
		g.setColor(background);
		g.fillRect(box.x, box.y, box.width, box.height);
		g.setColor(valueColor());
		g.setFont(font);
		g.drawString(s, x, y);	
	}

	private String formattedValue() { 
		if (formatter == null && precision >= 0) {
			formatter = (DecimalFormat)NumberFormat.
				getInstance();
			formatter.setMaximumFractionDigits(precision);
			formatter.setMinimumFractionDigits(precision);
		}
		switch (format) {
		case DIndicatorGui.DEC_FORMAT:
			if (precision < 0) {
				return value.toString();
			}
			return formatter.format(value.doubleValue());
		case DIndicatorGui.HEX_FORMAT:
		case DIndicatorGui.BIN_FORMAT:
		case DIndicatorGui.ASCII_FORMAT:
		case DIndicatorGui.TIME_FORMAT:
			return FT.formatValue(value, format, datatype);
		}
		// unknown format
		return "?";
	}

	private Color valueColor() {
		if (dbfilter == null) {
			// The first paint seeds the window at the value, then setting the deadband centers it:
			// value 50, range 0..100 and 10 percent give 45..55.
			dbfilter = new DeadbandFilter(value.floatValue());
			dbfilter.setDeadband(minimum, maximum, deadband);
		} else {
			dbfilter.newValue(value.floatValue());
		}
		// Low limits are tested first and high-high before high, so the more severe limit on each
		// side wins.
		if (dbfilter.lowValue() < limits[0]) {
			return colors[0];
		}
		if (dbfilter.lowValue() < limits[1]) {
			return colors[1];
		}
		if (dbfilter.highValue() > limits[3]) {
			return colors[3];
		}
		if (dbfilter.highValue() > limits[2]) {
			return colors[2];
		}
		return foreground;
	}
	

}
