/*
 * Abstract base for canvases that show a scale, a bar, a label and a border; subclasses provide
 * the scale and bar through getScale and getBar. Nearly every setter forwards one property to a
 * part and then repaints. Setters that can change a part's size (range, label text or font, tick
 * counts, scale font, border width) call doLayout first; this class calls doLayout but does not
 * override it. setBounds keeps the canvas at least at getMinimumSize and lays out again only when
 * the size changes. setValue draws the bar at once instead of waiting for a repaint.
 */
package com.prinofen.widgets;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.io.Serializable;

/**
 * IndicatorGui.java
 *
 * <p>Superclass for the indicator GUIs made of a scale, a bar,
 * a label and a border.</p>
 */

public abstract class IndicatorGui extends Canvas implements Serializable {
  static final long serialVersionUID = -8282412718779003808L;

  // ----- fields -----
  protected Border border = new Border();
  /**
   * Painted after the scale and bar and before the border.
   */
  protected HLabel label = new HLabel();

  // ----- ctors ------

  IndicatorGui() {
  }

   //**************** SPECIFIC TO GUI *************************

  abstract Scale getScale();

  /**
   * Every value, range, deadband and limit accessor below delegates to this bar.
   */
  abstract Bar getBar();

   //************** PAINTING AND LAYOUT ****************************

  public void paint(Graphics g) {
    // paint in this order
    setBackground(Color.lightGray);
    // Each later part draws over the earlier ones, so the border ends up on top of the scale, bar
    // and label.
    getScale().paint(g);
    getBar().paint(g);
    label.paint(g);
    border.paint(g);
  }

  public void setBounds(int x, int y, int width, int height) {
    Dimension originalSize = getSize();
    // Requests smaller than the minimum are raised to it; e.g. asking for 10x10 when the minimum
    // is 60x40 gives 60x40.
    Dimension sz = getMinimumSize();
    if (width < sz.width) width = sz.width;
    if (height < sz.height) height = sz.height;

    super.setBounds( x, y, width, height);
    // Compared with the size from before the call, so a move that keeps the size skips the
    // relayout.
    if (originalSize.width != width || originalSize.height != height)
    doLayout();
  }

   //************** EXTENSION OF THE BAR ****************************

  public void setValue( float value) {
    getBar().setValue(value);
    // getGraphics is null while the canvas is not displayable; the new value then only shows on
    // the next normal paint.
    Graphics g = getGraphics();
    if (g != null) {
      getBar().paint(g);
      // This Graphics was obtained here rather than handed in by AWT, so it is released here.
      g.dispose();
    }
  }

  public float getValue() { return getBar().getValue(); }

  public void setMinimum( float value) {
    getBar().setMinimum(value);
    // Reads the minimum back from the bar rather than using the argument, so the scale shows
    // whatever value the bar actually kept.
    getScale().setMinimum(getBar().getMinimum());
    // changes the vertical size
    doLayout();
    repaint();
  }

  public float getMinimum() { return getBar().getMinimum(); }

  public void setMaximum( float value) {
    getBar().setMaximum(value);
    // Same read-back as setMinimum, so the scale's maximum follows the bar's stored value.
    getScale().setMaximum(getBar().getMaximum());
    // changes the vertical size
    doLayout();
    repaint();
  }

  public float getMaximum() { return getBar().getMaximum(); }

  public void setLabel( String value) {
    label.setText(value);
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

  // **** for the bar in the plc displays ****

  public void setBarForeground( Color color) {
    getBar().setForeground(color);
    repaint();
  }

  public Color getBarForeground() { return getBar().getForeground(); }

  public void setBarBackground( Color color) {
    getBar().setBackground( color);
    repaint();
  }

  public Color getBarBackground() { return getBar().getBackground(); }

  // **** for the scale ****

  public void setMinorTics( int value) {
    getScale().setMinorTics(value);
    doLayout();// changes the size
    repaint();
  }

  public int getMinorTics() { return getScale().getMinorTics(); }

  public void setMajorTics( int value) {
    getScale().setMajorTics(value);
    doLayout();// changes the size
    repaint();
  }

  public int getMajorTics() { return getScale().getMajorTics(); }

  // **** sets the font ****

  public void setScaleFont( Font font) {
    getScale().setFont( font);
    // changes the vertical size
    doLayout();
    repaint();
  }

  public Font getScaleFont() { return getScale().getFont(); }

  public void setScaleColor( Color color) {
    getScale().setForeground(color);
    repaint();
  }

  public Color getScaleColor() { return getScale().getForeground(); }

  // ----- setters for the ranges -----

  public void setDeadband( int value) {
    // Only repaints, with no relayout, because the deadband does not change any part's size.
    getBar().setDeadband(value);
    repaint();
  }

  public int getDeadband() { return getBar().getDeadband(); }

  public void setLimitLoLo(float value) {
    // Limit slots are indexed 0 LoLo, 1 Lo, 2 Hi, 3 HiHi; the limit getters and the four colour
    // accessors use the same indices.
    getBar().setLimitValue(0, value);
    repaint();
  }

  public float getLimitLoLo() { return getBar().getLimitValue(0); }

  public void setLimitLo(float value) {
    getBar().setLimitValue(1, value);
    repaint();
  }

  public float getLimitLo() { return getBar().getLimitValue(1); }

  public void setLimitHi(float value) {
    getBar().setLimitValue(2, value);
    repaint();
  }

  public float getLimitHi() { return getBar().getLimitValue(2); }

  public void setLimitHiHi(float value) {
    getBar().setLimitValue(3, value);
    repaint();
  }

  public float getLimitHiHi() { return getBar().getLimitValue(3); }

  public void setColorLoLo(Color color) {
    // Colour slot 0 pairs with limit slot 0 (LoLo), and so on up to 3.
    getBar().setLimitColor(0, color);
    repaint();
  }

  public Color getColorLoLo() { return getBar().getLimitColor(0); }

  public void setColorLo(Color color) {
    getBar().setLimitColor(1, color);
    repaint();
  }

  public Color getColorLo() { return getBar().getLimitColor(1); }

  public void setColorHi(Color color) {
    getBar().setLimitColor(2, color);
    repaint();
  }

  public Color getColorHi() { return getBar().getLimitColor(2); }

  public void setColorHiHi(Color color) {
    getBar().setLimitColor(3, color);
    repaint();
  }

  public Color getColorHiHi() { return getBar().getLimitColor(3); }

  // ----- setters for the border -----

  public void setBorderColor( Color color) {
    border.setColor(color);
    repaint();
  }

  public Color getBorderColor() { return border.getColor(); }

  public void setBorderWidth( int value) {
    // A thicker border changes the insets and the minimum size in both directions, so the parts
    // must be placed again.
    border.setWidth(value);
    // changes the horizontal and vertical sizes
    doLayout();
    repaint();
  }

  public int getBorderWidth() { return border.getWidth(); }
 }
