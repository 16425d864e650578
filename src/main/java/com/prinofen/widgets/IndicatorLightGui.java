/*
 * Canvas for an on/off indicator light: a Light display fills the area above a label, and a border
 * frames both. A numeric value becomes a boolean where any nonzero value is on, and it is drawn at
 * once. The on and off words, colours and fonts, the flash interval, the shape and input inversion
 * are all forwarded to the Light. Setters that can change a part's size call doLayout before
 * repainting. Like the slider, it sets the static Wrapper border width to 4 when built and
 * restores it during paint, and removeNotify stops the light's flasher.
 */
package com.prinofen.widgets;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.Serializable;

/**
 *
 * Class the implements an indicator light GUI.
 *
 */

public class IndicatorLightGui extends Canvas implements Serializable {
   static final long serialVersionUID = 7357755647632411575L;
  // ----- constants -----

  public static final int RECT_SHAPE = 0;
  public static final int RNDRECT_SHAPE = 1;
  public static final int OVAL_SHAPE = 2;
  public static final int CIRCLE_SHAPE = 3;

  // ----- fields -----

  private Border border;
    private Light display;
  private HLabel label;

  // ----- ctors ------

  public IndicatorLightGui() {
    border = new Border();
      display = new Light(this);
    label = new HLabel();
    InitWrapper();
    setBackground(Color.lightGray);
  }

   //************** PAINTING ****************************

  public void paint(Graphics g) {

    // paint in this order;
    display.paint(g);
    // Drawn after the display and before the border, so the border lands on top of both.
    label.paint(g);
    border.paint(g);

    // restore the border width if another widget changed it
    if (com.prinofen.gde.Wrapper.BORDER_WIDTH != 4)
       InitWrapper();

  }

  private void InitWrapper() {
    com.prinofen.gde.Wrapper.BORDER_WIDTH = 4;
    com.prinofen.gde.Wrapper.BORDER_WIDTH_X2 = com.prinofen.gde.Wrapper.BORDER_WIDTH * 2;
  }

  public void setBounds(int x, int y, int width, int height) {
    Dimension originalSize = getSize();
    // Raises requests below the minimum size, and doLayout runs only when the size really changes.
    Dimension sz = getMinimumSize();
    if (width < sz.width) width = sz.width;
    if (height < sz.height) height = sz.height;

    super.setBounds( x, y, width, height);
    if (originalSize.width != width || originalSize.height != height)
    doLayout();
  }

   //************** EXTENSION OF THE DISPLAY ****************************

  public void setValue( long value) {
    // Any nonzero value, such as 2 or -1, turns the light on, so getValue returns 1 rather than
    // the value given.
    display.setValue( value != 0);
    // Draws only the display at once; with no displayable peer the Graphics is null and the next
    // paint shows the change.
    Graphics g = getGraphics();
    if (g != null) {
      display.paint(g);
      g.dispose();
    }
  }

  public long getValue() {
    return display.getValue() ? 1 : 0;
  }


  public void setLabel( String text) {
    label.setText(text);
    // changes the vertical size
    doLayout();
    repaint();
  }

  public String getLabel() { return label.getText(); }

  public void setLabelColor( Color color) {
    label.setForeground( color);
    repaint();
  }

  public Color getLabelColor() { return label.getForeground(); }

  public void setLabelFont( Font font) {
    label.setFont( font);
    // changes the vertical size
    doLayout();
    repaint();
  }

  public Font getLabelFont() { return label.getFont(); }

  public void setOffWord( String s) {
    display.setOffWord(s);
    // changes the vertical size
    doLayout();
    repaint();
  }

  public String getOffWord() {
    return display.getOffWord();
  }

  public void setOffWordForeground( Color color) {
    display.setOffForeground( color);
    repaint();
  }

  public Color getOffWordForeground() { return display.getOffForeground(); }

  public void setOffWordBackground( Color color) {
    display.setOffBackground(color);
    repaint();
  }

  public Color getOffWordBackground() { return display.getOffBackground(); }

  public void setOffWordFont( Font font) {
    display.setOffFont( font);
    // changes the vertical size
    doLayout();
    repaint();
  }

  public Font getOffWordFont() { return display.getOffFont(); }

  public void setOnWord( String s) {
    display.setOnWord(s);
    // changes the vertical size
    doLayout();
    repaint();
  }

  public String getOnWord() {
    return display.getOnWord();
  }

  public void setOnWordForeground( Color color) {
    display.setOnForeground( color);
    repaint();
  }

  public Color getOnWordForeground() { return display.getOnForeground(); }

  public void setOnWordBackground( Color color) {
    display.setOnBackground(color);
    repaint();
  }

  public Color getOnWordBackground() { return display.getOnBackground(); }

  public void setOnWordFont( Font font) {
    display.setOnFont( font);
    // changes the vertical size
    doLayout();
    repaint();
  }

  public Font getOnWordFont() { return display.getOnFont(); }

  public void setFlashInterval( int value) {
    // Only repaints; the flash interval does not change the layout.
    display.setFlashInterval( value);
    repaint();
  }

  public int getFlashInterval() {
    return display.getFlashInterval();
 }

  public void setShape( int value) {
    // Different shapes can have different minimum sizes, so the parts are laid out again.
    display.setShape(value);
    // changes the size
    doLayout();
    repaint();
  }

  public int getShape() { return display.getShape(); }

  public void setInputInverted( boolean value) {
    display.setInputInverted( value);
    repaint();
  }

  public boolean isInputInverted() {
    return display.isInputInverted();
 }

  // ----- setters for the border -----

  public void setBorderColor( Color color) {
    border.setColor(color);
    repaint();
  }

  public Color getBorderColor() { return border.getColor(); }

  public void setBorderWidth( int value) {
    border.setWidth(value);
    // changes the horizontal and vertical sizes
    doLayout();
    repaint();
  }

  public int getBorderWidth() { return border.getWidth(); }

 public void doLayout() {

    Dimension size = getSize();
    
    border.setBounds( new Rectangle(0, 0, size.width, size.height));

		// The border's minimum height is its total thickness; half of it insets the display and
		// label from every edge.
		int borderWidth = border.getMinimumSize().height;
    size.width -= borderWidth;
		size.height -= borderWidth;

    int labelHeight  = label.getMinimumSize().height;
    // The display gets the height left after the label; e.g. height 100, border 8 and label 20
    // give a display 72 high at y 4, with the label at y 76.
    int displayHeight = size.height - labelHeight;

		int displayX = borderWidth / 2;
		int displayY = borderWidth / 2;
		int displayWidth = size.width;
		display.setBounds( new Rectangle(displayX, displayY, displayWidth, displayHeight));
		displayY += displayHeight;
		label.setBounds( new Rectangle(displayX, displayY, displayWidth, labelHeight));
	
	}

  public Dimension getPreferredSize() {
    Dimension  sz = getMinimumSize();
		// Preferred size is the minimum plus 100 pixels of width and 10 of height.
		sz.width  = sz.width + 100;
    sz.height = sz.height + 10;
    return sz;
  }

  public Dimension getMinimumSize() {
    Dimension displaySize = display.getMinimumSize();
    Dimension labelSize = label.getMinimumSize();
    Dimension borderSize = border.getMinimumSize();

    int width = displaySize.width;
    if (labelSize.width > width) width = labelSize.width;
		width += borderSize.width;
		// Display and label are stacked, so their heights add, while the width is the wider of the
		// two plus the border.
		int height = labelSize.height + displaySize.height + borderSize.height;

    return new Dimension( width, height);
  }

	public void removeNotify(){
		// Stops the flasher before the peer is released, so flashing does not go on after the
		// canvas is removed.
		display.stopFlasher();
		super.removeNotify();
	}
	  	

} // end of IndicatorLightGui
