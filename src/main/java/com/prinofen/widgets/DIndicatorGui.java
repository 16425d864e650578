package com.prinofen.widgets;

import com.prinofen.gde.Wrapper;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.Serializable;

/**
 *  Display part of the <code>DIndicator</code> component: a value field 
 *  with units, a label and a border. 
 *  Values may be formatted as decimal, hex, binary, ASCII, or time. 
 *  Deadband filtering and colored limits are available. 
 */
public class DIndicatorGui extends Canvas implements Serializable
{
	static final long serialVersionUID = 6835994536223254709L;

	/** Integer constant for specifying decimal number format */
	public static final int DEC_FORMAT = 2;
	/** Integer constant for specifying hexadecimal number format */
	public static final int HEX_FORMAT = 3;

	/** Integer constant for specifying binary number format */
	public static final int BIN_FORMAT = 4;

	/** Integer constant for specifying time format */
	public static final int TIME_FORMAT = 7;

	/** Integer constant for specifying string format */
	public static final int ASCII_FORMAT = 6;

	private Border border;
	private DDisplay display;
	private HLabel label;

	/**
	 *  Creates the component with a light gray background.
	 */
	public DIndicatorGui() {
		border = new Border();
		display = new DDisplay();
		label = new HLabel();
		InitWrapper();
		this.setBackground(Color.lightGray);
	}

	public void paint(Graphics g) { 
		// A FormatEditor is created on every paint and discarded.
		new FormatEditor();
		display.paint(g);
		label.paint(g);
		border.paint(g);
		// The shared Wrapper border width is reset to 4 whenever something else has changed it.
		if (Wrapper.BORDER_WIDTH != 4) {
			InitWrapper();
		}
	}

	/**
	 * Wrapper.BORDER_WIDTH is static, so this affects every user of Wrapper, not just this
	 * component.
	 */
	private void InitWrapper() {
		Wrapper.BORDER_WIDTH = 4;
		Wrapper.BORDER_WIDTH_X2 = Wrapper.BORDER_WIDTH*2;
	}

	/**
	 *	Sets the outside rectangle of the component. This method unifies <code>setLocation</code> and <code>setSize</code>.
	 *
	 *	@param x The horizontal location (position) of the component.
	 *	@param y The vertical location (position) of the component.
	 *	@param width The width of the component.
	 *	@param height The height of the component.
	 */
	public void setBounds(int x, int y, int width, int height) {
		// The size is never set below the minimum size, and layout runs only when the size really
		// changes, not on a pure move.
		Dimension oldSize = this.getSize();
		Dimension min = this.getMinimumSize();
		if (width < min.width) {
			width = min.width;
		}
		if (height < min.height) {
			height = min.height;
		}
		super.setBounds(x, y, width, height);
		if (oldSize.width != width || oldSize.height != height) {
			doLayout();
		}
	}

	/**
	 *  Sets the value to be displayed. 
	 */
	public void setValue(Number newValue) {
		// The value field is painted directly instead of through repaint, so only the value area
		// is redrawn; with no graphics yet, the value is just stored.
		display.setValue(newValue);     
		Graphics g = getGraphics();
		if (g != null) {
			display.paint(g);
			g.dispose();
		}
	}

	/**
	 *  Gets the displayed value.
	 *
	 *	@return The displayed value.
	 */
	public Number getValue() {
		return display.getValue();
	}

	/**
	 *  Specifies the units displayed next to the value. 
	 */		
	public void setUnits(String newUnits) {
		display.setUnits(newUnits);
		// Units change the text width, so layout is redone before repainting.
		doLayout();     
		repaint();      
	}

	/**
	 *  Gets the units. 
	 *
	 *	@return The units. 
	 */	
	public String getUnits() {
		return display.getUnits();
	}

	/**
	 *  Sets the format of the displayed value. The format may be one of the following:
	 *	<ul>
	 *		<li> <code>DEC_FORMAT</code> -- decimal number
	 *		<li> <code>HEX_FORMAT</code> -- hexadecimal string
	 *		<li> <code>BIN_FORMAT</code> -- binary string
	 *		<li> <code>ASCII_FORMAT</code> -- ASCII string
	 *		<li> <code>TIME_FORMAT</code> -- time
	 *  </ul>
	 *
	 *  @param newFormat The format, which can be one of the 
	 *                   constants enumerated above.
	 */
	public void setFormat(int newFormat) {
		display.setFormat(newFormat);
		doLayout();
		repaint();
	}
	
	/**
	 *	Gets the format. This parameter may be one of the constants
	 *	enumerated in the <code>setFormat</code> method.
	 *
	 *	@return The format.
	 */
	public int getFormat() {
		return display.getFormat();
	}

	/**
	 *  Sets the minimum of the display range. 
	 *  Limits below it are raised to it.
	 */
	public void setMinimum(float newLow) {
		// The display range is shared by scaling, limits and deadband, so all of them follow this
		// change.
		display.setMinimum(newLow);
		doLayout();
		repaint();
	}

	/**
	 *	Gets the minimum of the component.
	 *
	 *	@return The minimum.
	 */
	public float getMinimum() {
		return display.getMinimum();
	}

	/**
	 *  Sets the maximum of the display range. 
	 *  Limits above it are lowered to it.
	 */	
	public void setMaximum(float newHigh) {
		display.setMaximum(newHigh);
		doLayout();
		repaint();
	}
	
	/**
	 *	Gets the maximum of the component.
	 *
	 *	@return The maximum.
	 */
	public float getMaximum() {
		return display.getMaximum();
	}

	/**
	 *	Sets the number of fraction digits of decimal values, 
	 *	from -1 (unformatted) to 6.
	 *
	 *	@param newPrecision The precision of the number
	 */	
	public void setPrecision(int newPrecision) {
		display.setPrecision(newPrecision);
		doLayout();
		repaint();
	}

	/**
	 *	Gets the precision of the number
	 *
	 *	@return The precision of the number
	 */
	public int getPrecision() {
		return display.getPrecision();
	}

	/**
	 *	Sets the label of the component.
	 *
	 *	@param newLabel A <code>String</code> that defines the label of the component.
	 */
	public void setLabel(String newLabel) {
		label.setText(newLabel);
		doLayout();
		repaint();
	}

	/**
	 *	Gets the label of the component.
	 *
	 *	@return A <code>String</code> that defines the label of the component.
	 */
	public String getLabel() {
		return label.getText();
	}

	/**
	 *	Sets the label color of the component.
	 *
	 *	@param newColor The label color.
	 *
	 */
	public void setLabelColor(Color newColor) {
		label.setForeground(newColor);
		repaint();
	}

	/**
	 *	Gets the label color of the component.
	 *
	 *	@return The label color.
	 *
	 */
	public Color getLabelColor() {
		return label.getForeground();
	}
	
	/**
	 *	Sets the label font.
	 *
	 *	@param newFont The label font.
	 *
	 */
	public void setLabelFont(Font newFont) {
		label.setFont(newFont);
		doLayout();
		repaint();
	}

	/**
	 *	Gets the label font.
	 *
	 *	@return The label font.
	 *
	 */
	public Font getLabelFont() {
		return label.getFont();
	}

    /**
     *  Sets the foreground color of the value field.
     *  The foreground color is the color of the text in the field.
     *  The default is black.
     */
	public void setValueForeground(Color newForeground) {
		display.setForeground(newForeground);
		repaint();
	}

    /**
     *  Gets the foreground color of the value field.
     *  The foreground color is the color of the text in the field.
     *  The default is black.
     */
	public Color getValueForeground() {
		return display.getForeground();
	}	

    /**
     *  Sets the background color of the value field.
     *  The background color is the color outside the text in the field.
     *  The default is light gray.
     */	
	public void setValueBackground(Color newBackground) {
		display.setBackground(newBackground);
		repaint();
	}

    /**
     *  Gets the background color of the value field.
     *  The background color is the color outside the text in the field.
     *  The default is light gray.
     */	
	public Color getValueBackground() {
		return display.getBackground();
	}	

	/**
	 *	Sets the font of the value field.
	 *
	 *	@param newFont The value font.
	 *
	 */
	public void setValueFont(Font newFont) {
		display.setFont(newFont);
		doLayout();
		repaint();
	}

	/**
	 *	Gets the font of the value field.
	 *
	 *	@return The value font.
	 *
	 */
	public Font getValueFont() {
		return display.getFont();
	}	

	/**
	 *  Sets the deadband as a percentage (0 to 10) 
	 *  of the range between <code>minimum</code> and <code>maximum</code>.
	 */
	public void setDeadband(int newDeadband) {
		// No layout is needed, since the deadband only affects the value color.
		display.setDeadband(newDeadband);
		repaint();
	}

	/**
	 *  Gets the deadband as a percentage 
	 *  of the range between <code>minimum</code> and <code>maximum</code>.
	 */
	public int getDeadband() {
		return display.getDeadband();
	}
	
	/**
	 *	Sets low-low limit. Limit can only be between minimum and maximum.
	 *
	 *	@param newLowLow The lower low value.
	 */			
	public void setLimitLoLo(float newLowLow) {
		// Limit index 0 is low-low, 1 low, 2 high and 3 high-high, matching the checks in
		// DDisplay.valueColor.
		display.setLimitValue(0, newLowLow);
		repaint();
	}

	/**
	 *	Gets the lower low limit.
	 *
	 *	@return The low-low limit.
	 */			
	public float getLimitLoLo() {
		return display.getLimitValue(0);
	}
	
	/**
	 *	Sets low limit. Limit can only be between minimum and maximum.
	 *
	 *	@param newLow The lower value.
	 */			
	public void setLimitLo(float newLow) {
		display.setLimitValue(1, newLow);
		repaint();		
	}

	/**
	 *	Gets the lower limit.
	 *
	 *	@return The low limit.
	 */			
	public float getLimitLo() {
		return display.getLimitValue(1);
	}
	
	/**
	 *	Sets high limit. Limit can only be between minimum and maximum.
	 *
	 *	@param newHigh The higher value.
	 */			
	public void setLimitHi(float newHigh) {
		display.setLimitValue(2, newHigh);
		repaint();				
	}

	/**
	 *	Gets the higher limit.
	 *
	 *	@return The high limit.
	 */			
	public float getLimitHi() {
		return display.getLimitValue(2);
	}
	
	/**
	 *	Sets high-high limit. Limit can only be between minimum and maximum.
	 *
	 *	@param newHighHigh The higher high value.
	 */			
	public void setLimitHiHi(float newHighHigh) {
		display.setLimitValue(3, newHighHigh);
		repaint();								
	}

	/**
	 *	Gets the high-high limit.
	 *
	 *	@return The high-high limit.
	 */			
	public float getLimitHiHi() {
		return display.getLimitValue(3);
	}
	
	/**
	 *  Sets the color of the value below the 
	 *  low-low limit.
	 */
	public void setColorLoLo(Color newLoLoColor) {     
		display.setLimitColor(0, newLoLoColor);
		repaint();
	}

	/**
	 *  Gets the color of the value below the 
	 *  low-low limit.
	 */
	public Color getColorLoLo() {     
		return display.getLimitColor(0);
	}

	/**
	 *  Sets the color of the value below the 
	 *  low limit.
	 */
	public void setColorLo(Color newLoColor) {     
		display.setLimitColor(1, newLoColor);
		repaint();
	}

	/**
	 *  Gets the color of the value below the 
	 *  low limit.
	 */
	public Color getColorLo() {     
		return display.getLimitColor(1);
	}

	/**
	 *  Sets the color of the value above the 
	 *  high limit.
	 */
	public void setColorHi(Color newHiColor) {     
		display.setLimitColor(2, newHiColor);
		repaint();
	}

	/**
	 *  Gets the color of the value above the 
	 *  high limit.
	 */
	public Color getColorHi() {     
		return display.getLimitColor(2);
	}
	
	/**
	 *  Sets the color of the value above the 
	 *  hi-hi limit.
	 */
	public void setColorHiHi(Color newHiHiColor) {     
		display.setLimitColor(3, newHiHiColor);
		repaint();
	}

	/**
	 *  Gets the color of the value above the 
	 *  hi-hi limit.
	 */
	public Color getColorHiHi() {     
		return display.getLimitColor(3);
	}

	/**
	 *  Sets the border color. The border 
	 *  is the outline of the indicator.
	 *
	 *	@param newColor The border color.
	 *
	 */	
	public void setBorderColor(Color newColor) {     
		border.setColor(newColor);
		repaint();
	}

	/**
	 *  Gets the border color. The border 
	 *  is the outline of the indicator.
	 *
	 *	@return The border color.
	 *
	 */	
	public Color getBorderColor() {     
		return border.getColor();
	}
	
	
	/**
	 *  Sets the border width. The border 
	 *  is the outline of the indicator. 
	 *
	 *	@param newWidth The border edge width.
	 *
	 */	
	public void setBorderWidth(int newWidth) {     
		border.setWidth(newWidth);
		doLayout();
		repaint();
	}

	/**
	 *  Gets the border width. The border 
	 *  is the outline of the indicator. 
	 *
	 *	@return The border edge width.
	 *
	 */	
	public int getBorderWidth() {     
		return border.getWidth();
	}

	/**
	 *	Lays out the border around the component, the value field 
	 *	inside it and the label below the value field.
	 */			
	public void doLayout() {
		Dimension mySize = this.getSize();
		
		border.setBounds(new Rectangle(0, 0, 
			mySize.width, mySize.height));
		// The border's minimum height is taken as the total thickness of both edges; half of it
		// offsets the inner parts from the top-left.
		int edge = border.getMinimumSize().height; 
		mySize.width -= edge;
		mySize.height -= edge;
		
		int labelH = label.getMinimumSize().height;
		// The value field takes all height left after the label's minimum height, and the label
		// sits directly below it.
		int displayH = mySize.height
			- labelH;
		int offset = edge/2;
		display.setBounds(new Rectangle(offset, offset, mySize.width, displayH));
		label.setBounds(new Rectangle(offset, offset + displayH, mySize.width, labelH));
	}

	/**
	 *	This method returns an Dimension object indicating this component's preferred size. The 
	 *  component's layout manager uses this Dimension as a guide for layout. If the 
	 *  preferred size proves too small, the layout manager simply uses the component's
	 *  minimum size.
	 *	
	 *  @return Returns the preferred size of this component.
	 */			
	public Dimension getPreferredSize() {
		// Preferred size is the minimum size plus 100 pixels of width and 10 of height.
		Dimension min = this.getMinimumSize();
		min.width += 100;
		min.height += 10;		
		return min;
	}
	
	/**
	 *	This method returns an Dimension object indicating this component's minimum size. The 
	 *  component's layout manager uses this Dimension as a guide for layout.
	 *	
	 *  @return Returns the minimum size of this component.
	 */			
	public Dimension getMinimumSize() {
		Dimension displayMin = display.getMinimumSize();
		Dimension labelMin = label.getMinimumSize();
		Dimension borderMin = border.getMinimumSize();
		// Width is the wider of value field and label plus the border; height stacks value field,
		// label and border.
		int w = displayMin.width;
		if (labelMin.width > w) w = labelMin.width; 
		w += borderMin.width;
		int h = displayMin.height + labelMin.height + borderMin.height;
		return new Dimension(w, h);
	}

	protected void setValueType(short newValueType) {
		display.setDatatype(newValueType);
	}

}
