package com.prinofen.widgets;

import com.prinofen.gde.Wrapper;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;

/**
 * The horizontal version of <code>IndicatorGui</code>.
 * <p>
 * This class lists the interface that correspond to an
 * <code>HIndicator</code>.
 * <p>
 * Provides the general behavior for all Indicators. These include the objects:
 *
 *   <OL>
 *   <LI>   <code>VIndicator
 *   <LI>   <code>HIndicator
 *   </OL>
 * 
 */
public class HIndicatorGui extends IndicatorGui
    implements java.io.Serializable
{
  static final long serialVersionUID = 7867941045634890590L;

  private HScale scale;
  private HBar   bar;

  /**
   * Constructs a new horizontal indicator.
   */
  public HIndicatorGui()
  {
    // The wrapper border width is set before the children are built, so anything sized from it
    // afterwards sees a width of 4.
    super();
    InitWrapper();
    scale = new HScale (false);
    bar = new HBar();
    // The scale copies the bar's range and the bar copies the scale's precision, so both start out
    // showing the same numbers.
    scale.setMinimum (bar.getMinimum());
    scale.setMaximum (bar.getMaximum());
    bar.setPrecision (scale.getPrecision());
  }

   /**
   * Retrieves the associated scale.
   * @return A reference to the scale.
   */
 Scale getScale()
  {
    return scale;
  }
  
   
   /**
    * Writes static fields of Wrapper, so the change reaches every Wrapper in the process and not
    * only this indicator.
    */
   private void InitWrapper () {	   
		   Wrapper.BORDER_WIDTH = 4;
		   // The doubled width is kept alongside the single one; changing one without the other
		   // leaves them out of step.
		   Wrapper.BORDER_WIDTH_X2 = Wrapper.BORDER_WIDTH * 2;
   }
   
  /**
   * Retrieves the associated bar.
   * @return A reference to the bar.
   */
  Bar getBar()
  {
    return bar;
  }

  /**
   * Sets the visibility of the value of the indicator.
   *
   * @param flag The visibility flag.
   */
  public void setValueVisible (boolean flag)
  {
    bar.setValueVisible (flag);
    doLayout();
    repaint();
  }

  /**
   * Tests the visibility of the value of the indicator.
   *
   * @return A visibility flag.
   */
  public boolean isValueVisible()
  {
    return bar.isValueVisible();
  }

  /**
   * Sets the precision of values and scale labels.
   *
   * @param d The precision offset.
   */
  public void setPrecision (int d)
  {
    scale.setPrecision (d);
    // The bar takes the precision back from the scale and not from d, so any change the scale
    // makes to d is also seen by the bar.
    bar.setPrecision (scale.getPrecision());
    doLayout();
    repaint();
  }

  /**
   * Gets the precision of values and scale labels.
   *
   * @return The precision offset.
   */
  public int getPrecision()
  {
    return scale.getPrecision();
  }

  /**
   * Sets the font of the value of the indicator.
   *
   * @param font A font.
   */
  public void setValueFont (Font font)
  {
    bar.setFont (font);
    doLayout();
    repaint();
  }

  /**
   * Gets the font of the value of the indicator.
   *
   * @return A font.
   */
  public Font getValueFont()
  {
    return bar.getFont();
  }

  /**
   * Creates the layout for the bean (container).
   *
   * A layout is the arrangement of the embedded components within a container.
   */
  public void doLayout()
  {
    Dimension size = getSize();

    // place the border ----
    border.setBounds (new Rectangle (0, 0, size.width, size.height));

    // The border's minimum height serves as the total inset on both axes, half on each side; with
    // b = 8 the children start at (4, 4) and get 8 pixels less in width and height.
    int b = border.getMinimumSize().height;

    size.width -= b;
    size.height -= b;

    // place the child components ----

    Dimension dimension = scale.getMinimumSize();
    int sheight = dimension.height;
    dimension = label.getMinimumSize();
    int lheight = dimension.height;
    // The bar takes whatever height the scale and label leave over, and goes negative when the
    // component is shorter than their sum.
    int bheight = size.height - (sheight + lheight);

    int x, y;

    // Children are stacked top to bottom: scale, then bar, then label, all sharing the same x and
    // width.
    x = b / 2;
    y = x;
    scale.setBounds (new Rectangle (x, y, size.width, sheight));
    y += sheight;

    bar.setBounds (new Rectangle (x, y, size.width, bheight));
    y += bheight;

    label.setBounds (new Rectangle (x, y, size.width, lheight));
  }

  /**
   * Calculates the preferred size of the bean.
   *
   * @return A reference to the coordinates and size of the bean.
   */
  public Dimension getPreferredSize()
  {
    Dimension dimension = getMinimumSize();
    // The preferred size is the minimum size plus a fixed 100 pixels of width and 4 of height.
    dimension.width +=100;
    dimension.height += 4;
    return dimension;
  }

  /**
   * Calculates the minimum size of the bean.
   *
   * @return A reference to the coordinates and size of the bean.
   */
  public Dimension getMinimumSize()
  {
    Dimension s = scale.getMinimumSize();

    Dimension b = bar.getMinimumSize();

    Dimension l = label.getMinimumSize();

    Dimension r = border.getMinimumSize();

    int width = s.width;

    if (b.width > width)
      width = b.width;

    if (l.width > width)
      width = l.width;

    width += r.width;

    // Heights add up because the parts are stacked, while the width is the widest part plus the
    // border.
    int height = s.height + l.height + b.height + r.height;

    return new Dimension (width, height);
  }
}
