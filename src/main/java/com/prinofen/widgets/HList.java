package com.prinofen.widgets;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Toolkit;

/**
 * Horizontal scale that displays arbitrary labels and tic marks.
 * <p>
 * Used internally by the other GDE widgets, like <code>HSelector</code>.
 */
class HList extends ListScale implements java.io.Serializable  {
static final long serialVersionUID = -2520407879696165933L;

  private static final int TIC_SIZE = 12;

  /**
   * Calculates the minimum size of the bean.
   *
   * @return A reference to the coordinates of the bean
   * and its dimensions.
   */
  Dimension getMinimumSize()
  {
    Dimension dimension = new Dimension (0, 0);

    if (visible) {
      FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics (font);

      // The height is one text line for the labels plus the tic marks drawn below them.
      dimension.height = fm.getHeight() + TIC_SIZE;

      for (int i = 0; i < labels.length; i++) {
        // The minimum width is the sum of all label widths, so labels laid edge to edge do not
        // overlap.
        dimension.width += fm.stringWidth (labels[i]);
      }
    }

    return dimension;
  }

  /**
   * Draw the scale and its labels and tic marks.
   *
   * @param g The graphics context.
   */
  void paint (Graphics g)
  {
    if (visible) {
      FontMetrics fm = g.getFontMetrics (font);

      g.setColor (foreground);
      g.setFont (font);

      int tic_y = box.y + fm.getHeight();

      for (int i = 0; i < labels.length; i++) {
        // Labels are spread evenly so the first sits at box.x and the last at box.x + box.width;
        // with 3 labels over 100 pixels, x is 0, 50 and 100. A single label sits at box.x.
        int tic_x = box.x + (box.width*i)/Math.max (labels.length-1, 1);
        // Each label is centred on its tic mark.
        int text_x = tic_x - fm.stringWidth (labels[i])/2;
        int text_y = tic_y - fm.getDescent();

        g.drawString (labels[i], text_x, text_y);
        g.drawLine (tic_x, tic_y, tic_x, tic_y + TIC_SIZE);
      }
    }
  }
} /* HList */
