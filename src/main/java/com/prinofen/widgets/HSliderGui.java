/*
 * Lays out and paints a horizontal slider as three stacked parts inside a border: a scale on top,
 * a horizontal scroller in the middle and a label at the bottom. The border and label fields come
 * from the superclass. The constructor copies the scroller's engineering-unit range into the
 * scale. It also sets the static, shared Wrapper border width to 4, and paint sets it back
 * whenever it finds another value. getMinimumSize takes the widest part and sums the heights, and
 * doLayout hands the scroller whatever height the scale and label leave.
 */
package com.prinofen.widgets;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.Serializable;

/**
 *
 * HSlider is a horizontal slider.
 *
 */
public class HSliderGui extends SliderGui implements Serializable {

  static final long serialVersionUID = -3274132615559708736L;

  // ----- fields -----
  private Scale scale;
  /**
   * Supplies the thumb length that doLayout uses to place the scale; getSlider returns it.
   */
  private Scroller bar;

  // ----- ctors ------

  public HSliderGui() {
    this.scale = new HScale(true);
    bar = new Scroller(Scroller.HORIZONTAL);

    InitWrapper();
    setBackground(Color.lightGray);
    add(bar);

    // Gives the scale the scroller's starting range, so the tick values match the scroller from
    // the first paint.
    scale.setMinimum(bar.getEUMinimum());
    scale.setMaximum(bar.getEUMaximum());
  }

   //**************** SPECIFIC TO GUI *************************

  protected Scale getScale() { return scale; }
  /**
   * These Wrapper fields are static, so writing them changes the border width for every widget
   * that reads them, not just this one.
   */
  private void InitWrapper() {
    com.prinofen.gde.Wrapper.BORDER_WIDTH = 4;
    com.prinofen.gde.Wrapper.BORDER_WIDTH_X2 = com.prinofen.gde.Wrapper.BORDER_WIDTH * 2;
  }
  protected SliderInterface getSlider() { return bar; }

   //************** PAINTING AND LAYOUT ****************************

  public void paint(Graphics g) {
    scale.paint(g);
    super.paint(g);
    // restore the border width if another widget changed it
    if (com.prinofen.gde.Wrapper.BORDER_WIDTH != 4)
       InitWrapper();
  }

  public void doLayout() {

    Dimension size = getSize();
    
    border.setBounds( new Rectangle(0, 0, size.width, size.height));

    // The border's minimum height is used as its total thickness in both directions; half of it
    // becomes the inset on each side.
    int borderWidth = border.getMinimumSize().height;
    // shrink to minimum
    size.width -= borderWidth;
    size.height -= borderWidth;

    int scaleHeight = scale.getMinimumSize().height;
    int labelHeight  = label.getMinimumSize().height;
    int barHeight = size.height - (scaleHeight + labelHeight);

    int barX = borderWidth / 2;
    int barY = borderWidth / 2;
    int barWidth = size.width;
    // The scale is inset by 16 plus half a thumb on each side, so it sits centred over the bar;
    // e.g. width 200, border 8 and thumb 10 give scaleX 25 and scaleWidth 150, ending 25 short of
    // the right edge.
    int scaleX = barX + 16 + bar.getThumbLength()/2;
    int scaleY = barY;
    int scaleWidth = (size.width - 32 ) -bar.getThumbLength();
    scale.setBounds( new Rectangle(scaleX, scaleY, scaleWidth, scaleHeight));

    scaleY += scaleHeight;
    bar.setBounds( new Rectangle( barX, scaleY, barWidth, barHeight));

		int labelY = scaleY + barHeight;
		label.setBounds( new Rectangle(barX, labelY, barWidth, labelHeight));
  }

  /**
   * Preferred size is the minimum plus 80 pixels of width and 6 of height.
   */
  public Dimension getPreferredSize() {
    Dimension  sz = getMinimumSize();
    sz.width  = sz.width + 80;
    sz.height = sz.height + 6;
    return sz;
  }

  public Dimension getMinimumSize() {
    Dimension scaleSize = scale.getMinimumSize();
    Dimension barSize = bar.getMinimumSize();
    Dimension labelSize = label.getMinimumSize();
    Dimension borderSize = border.getMinimumSize();

    // Width is the widest of scale, bar and label plus the border; height stacks all three plus
    // the border.
    int width = scaleSize.width;
    if (barSize.width > width) width = barSize.width;
    if (labelSize.width > width) width = labelSize.width;
    width += borderSize.width;
    int height = scaleSize.height + labelSize.height + barSize.height + borderSize.height;

    return new Dimension( width, height);
  }
  
  }
