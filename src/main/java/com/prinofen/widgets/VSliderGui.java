/*
 * Lays out a vertical slider inside a border: a vertical Scroller at the left, a numeric VScale to
 * its right covering the thumb's travel, and a label below. The scale's range is taken from the
 * scroller's EU minimum and maximum. The Wrapper border widths are static and shared, so they are
 * set to 4 at construction and again after painting if changed elsewhere.
 */
package com.prinofen.widgets;

import com.prinofen.gde.Wrapper;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.Serializable;
import java.awt.Scrollbar;

/**
 * VSliderGui - curseur vertical
 */
public class VSliderGui
    extends SliderGui
    implements Serializable {
  static final long serialVersionUID = 1948484660722459862L;

  private Scale scale = new VScale(true);
  private Scroller bar = new Scroller(Scrollbar.VERTICAL);

  public VSliderGui() {
    InitWrapper();

    setBackground(Color.lightGray);
    add(bar);

    // The scale range is copied from the scroller only here, at construction.
    scale.setMinimum(bar.getEUMinimum());
    scale.setMaximum(bar.getEUMaximum());
  }

  /**
   * @return  Scale
   */
  protected Scale getScale() {
    return scale;
  }

  /**
   * Initialise les paramètres spécifiques au Wrapper associé à cette classe
   */
  private void InitWrapper() {
    Wrapper.BORDER_WIDTH     = 4;
    Wrapper.BORDER_WIDTH_X2 = Wrapper.BORDER_WIDTH * 2;
  }

  /**
   * @return  SliderInterface
   */
  protected SliderInterface getSlider() {
    return bar;
  }

  public void paint(Graphics g) {
    scale.paint(g);
    super.paint(g);

    //Rétablit les paramètres du Wrapper lorsque les tailles de bordures ont changé
    if (Wrapper.BORDER_WIDTH != 4)
      InitWrapper();
  }

  public void doLayout() {
    int width;
    int sWidth, sHeight, scaleY;
    int lHeight;
    int aWidth, aHeight;
    int x;

    Dimension dim = getSize();

    border.setBounds(new Rectangle(0, 0,
                               dim.width, dim.height));

    // The border's minimum height is used as its total thickness on both axes, and half of it
    // becomes the inset x.
    dim.width -= (width = border.getMinimumSize().height);
    dim.height -= width;

    /* **************************************************************
       mise à jour de la taille des different composants doLayout */
    // Label doLayout
    lHeight = label.getMinimumSize().height;

    // Scale doLayout
    aWidth = scale.getMinimumSize().width;

    sWidth = dim.width - aWidth;
    sHeight = dim.height - lHeight;

    x = (width / 2);

    width = bar.getThumbLength();
    // The scale starts at x + 16 + half a thumb and is 32 plus one thumb shorter than the bar, so
    // it ends as far above the bar's bottom. With sHeight 172, thumb 20 and x 4, it is 120 pixels
    // tall starting at y = 30.
    aHeight = sHeight - 32 - width;
    scaleY = x + 16 + (width / 2);

    bar.setBounds(new Rectangle(x, x, sWidth, sHeight));
    scale.setBounds(new Rectangle(x + sWidth, scaleY,
                                  aWidth, aHeight));
    label.setBounds(new Rectangle(x, x + sHeight,
                                  dim.width, lHeight));
  }

  public Dimension getPreferredSize() {
    Dimension p = getMinimumSize();

    // The preferred size is the minimum size plus 6 pixels of width and 80 of height.
    p.width += 6;
    p.height += 80;
    return p;
  }

  public Dimension getMinimumSize() {
    int width, height;

    Dimension s = scale.getMinimumSize();
    Dimension b = bar.getMinimumSize();
    Dimension l = label.getMinimumSize();
    Dimension m = border.getMinimumSize();

    if (l.width > (width = (s.width + b.width)))
      width = l.width;

    if (b.height > (height = s.height))
      height = b.height;

    height += (l.height + m.height);

    return new Dimension(width + m.width, height);
  }
}
