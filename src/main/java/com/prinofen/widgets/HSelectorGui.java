package com.prinofen.widgets;

import com.prinofen.gde.Wrapper;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Scrollbar;

/**
 * <p>
 * The horizontal version of <code>SelectorGui</code>.
 * <p>
 *@see com.prinofen.widgets.SelectorGui
 *
 */
public class HSelectorGui extends SelectorGui
    implements java.io.Serializable
{
  static final long serialVersionUID = -6820146707537371302L;


  private HList     scale;
  private Selector  bar;

  /**
   * Constructs a horizontal Gui selector.
   */
  public HSelectorGui()
  {
    super();

    // The label scale is created before the bar because the layout of the bar depends on the
    // scale's labels.
    scale = new HList();
    setBackground (Color.lightGray);

    bar   = new Selector (Scrollbar.HORIZONTAL);

    add (bar);
    // The GUI listens to its own bar so that moving the bar reaches the adjustment handling in
    // SelectorGui.
    bar.addAdjustmentListener (this);

    InitWrapper();
  }

  /**
   * Retrieves the associated <a href="com.prinofen.widgets.ListScaleInterface.html">scale</a>.
   *
   * @return A reference to the scale.
   */
  protected ListScaleInterface getScale()
  {
    return scale;
  }
  
  
  
  private void InitWrapper () {	   
		   
		   Wrapper.BORDER_WIDTH = 4;
		   Wrapper.BORDER_WIDTH_X2 = Wrapper.BORDER_WIDTH * 2;
}
   
   
  /**
   * Retrieves the <a href="com.prinofen.widgets.SelectorInterface.html">selector</a>.
   *
   * @return A reference to the selector.
   */
  protected SelectorInterface getSelector()
  {
    return bar;
  }

  /**
   * Gets the index of the selected value.
   *
   * @return The order number.
   */
  public int getSelectedIndex()
  {
    return bar.getValue();
  }

  /**
   * Draws the visual object on the screen.
   *
   * @param g The graphics context.
   */
  public void paint (Graphics g)
  {
    scale.paint (g);
    super.paint (g);
    
    // The static border width is shared and can be changed by other widgets, so it is set back to
    // 4 after painting when it has drifted.
    if (Wrapper.BORDER_WIDTH != 4) InitWrapper();
  }

  /**
   * Create the layout for the bean (container).
   * <p>
   * A layout is the arrangement of the components within a container.
   *
   */
  public void doLayout()
  {
    Dimension size = getSize();

    border.setBounds (new Rectangle (0, 0, size.width, size.height));

    int b = border.getMinimumSize().height;

    size.width -= b;
    size.height -= b;

    // place child components ----

    Dimension dimension = scale.getMinimumSize();
    int sheight = dimension.height;
    dimension = label.getMinimumSize();
    int lheight = dimension.height;
    int bheight = size.height - (sheight + lheight);

    int x, y, w;

    // The scale is drawn inset by 16 pixels plus half a thumb on each side, so each label lines up
    // with the centre of the thumb at that position. With a width of 200 and w = 20, the scale
    // starts at b/2 + 26 and is 148 pixels wide.
    w = bar.getThumbLength (size.width, scale.getLabels().length);
    x = b/2 + 16 + w/2;
    y = b/2;

    scale.setBounds (new Rectangle (x, y, size.width-32-w, sheight));
    y += sheight;

    // The bar and the label go back to the left edge and use the full inner width.
    x = b/2;

    bar.setBounds (new Rectangle (x, y, size.width, bheight));
    y += bheight;

    label.setBounds (new Rectangle (x, y, size.width, lheight));
  }

  /**
   * Calculates the preferred size of the bean.
   *
   * @return The the preferred coordinates and size of the bean.
   */
  public Dimension getPreferredSize()
  {
    Dimension dim = getMinimumSize();
    // The preferred size is the minimum size plus a fixed 80 pixels of width and 6 of height.
    dim.width += 80;
    dim.height += 6;
    return dim;
  }

  /**
   * Calculates the minimum size of the bean.
   *
   * @return The minimum coordinates and size of the bean.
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

    int height = s.height + l.height + b.height + r.height;

    return new Dimension (width, height);
  }
}
