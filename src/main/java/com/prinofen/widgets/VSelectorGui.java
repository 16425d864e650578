/*
 * Lays out a vertical selector inside a border: a vertical Selector scrollbar at the left, a VList
 * scale to its right lined up with the thumb's travel, and a label below. The Wrapper border
 * widths are static and shared. This class sets them to 4 at construction, and again after
 * painting if something else changed them.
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
 * VSelectorGui - sélecteur vertical
 */
public class VSelectorGui
    extends SelectorGui
    implements Serializable {
  static final long serialVersionUID = 714924644682495692L;
  private VList scale = new VList();
  private Selector bar = new Selector(Scrollbar.VERTICAL);

  public VSelectorGui() {
    InitWrapper();

    setBackground(Color.lightGray);
    add(bar);

    bar.addAdjustmentListener(this);
  }

  /**
   * @return  ListScaleInterface
   */
  protected ListScaleInterface getScale() {
    return scale;
  }

  /**
   * Initialise les paramètres spécifiques au Wrapper associé à cette classe
   */
  private void InitWrapper() {
    // These are static fields, so the change applies to every Wrapper, not only to this widget's.
    Wrapper.BORDER_WIDTH     = 4;
    Wrapper.BORDER_WIDTH_X2 = Wrapper.BORDER_WIDTH * 2;
  }

  /**
   * @return  SelectorInterface
   */
  protected SelectorInterface getSelector() {
    return bar;
  }

  public int getSelectedIndex() {
    return bar.getValue();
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

    // The border's minimum height serves as its total thickness on both axes, and half of it
    // becomes the inset x. Example: a 100x200 widget with an 8-pixel border leaves 92x192, with x
    // = 4.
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

    width = bar.getThumbLength(sHeight, scale.getLabels().length);
    // Continuing the example with label height 20, scale width 30 and thumb 20: the bar is 62x172
    // at (4,4) and the scale is 30x120 at (66,30). The scale therefore starts 16 pixels plus half
    // a thumb below the bar's top and ends as far above its bottom. The label is 92x20 at (4,176).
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

    // Width is the larger of the label width and the scale-plus-bar width. Height is the larger of
    // the bar and scale heights plus the label height. The border's size is then added to both.
    if (l.width > (width = (s.width + b.width)))
      width = l.width;

    if (b.height > (height = s.height))
      height = b.height;

    height += (l.height + m.height);

    return new Dimension(width + m.width, height);
  }
}
