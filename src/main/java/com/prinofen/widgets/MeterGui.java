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
 A Visual Bean
    A Meter with a circular scale and a pointer.
 This is the visual representation and GUI support for the {@link Meter}
 class.
 */
public class MeterGui extends Canvas implements Serializable
{
	/**
	 * Ensures consistency between different versions of the same class.
	 */
	static final long	serialVersionUID = 8469809925740816478L;
    
    /**
       Pointer types
    */
    public final static int NEEDLE_POINTER = 0;
    /**
     * Values accepted by setPointerType and passed unchanged to the indicator.
     */
    public final static int ARROW_POINTER = 1;
    public final static int HAND_POINTER = 2;

    /**
     * Border, label, scale and indicator are drawn directly on this canvas rather than added as
     * AWT children.
     */
    private Border border = new Border();
    private HLabel label = new HLabel();
    private RScale scale = new RScale();
    private CircularIndicator indicator = new CircularIndicator();

	/// Constructor
	public MeterGui()
	{
       // Wrapper.BORDER_WIDTH is a static shared by every widget, so this sets it for all of them,
       // not just this meter.
       InitWrapper();
       setBackground(Color.lightGray);

       // The indicator must use the same sweep and band width as the scale, or the pointer would
       // not line up with the tics.
       indicator.setDegSweep(scale.getDegSweep());
       indicator.setDialBandWidth(scale.getDialBandWidth());

       // Set scale min and max using indicator's default limits
       scale.setMinimum(indicator.getEUMinimum());
       scale.setMaximum(indicator.getEUMaximum());

       // Limits 0 to 3 are LoLo, Lo, Hi and HiHi; LoLo and Lo start at the minimum and Hi and HiHi
       // at the maximum, so no band is visible at first.
       scale.setLimitValue(0,indicator.getEUMinimum());
       scale.setLimitValue(1,indicator.getEUMinimum());
       scale.setLimitValue(2,indicator.getEUMaximum());
       scale.setLimitValue(3,indicator.getEUMaximum());

       scale.setBottomPad(10);
	}

    private void InitWrapper()
    {
        Wrapper.BORDER_WIDTH = 4;
        Wrapper.BORDER_WIDTH_X2 = Wrapper.BORDER_WIDTH * 2;
    }

	/**
		Paints the label, scale, indicator and border of the Meter
		directly on the given Graphics.
	 */
	public void paint(Graphics g)
	{
	   // Painting order matters: the indicator is drawn over the scale and the border last over
	   // everything.
         label.paint(g);
         scale.paint(g);
         indicator.paint(g);
         border.paint(g);

       // restore the shared border width if it was changed elsewhere
       if (Wrapper.BORDER_WIDTH != 4) InitWrapper();
	}

    ///////////////////////////////////////////
    // Bean Properties
    ///////////////////////////////////////////
    public void setBackground(Color c)
    {
        super.setBackground(c);
        // The scale and indicator need the background to draw their pointer areas in the panel
        // color.
        scale.setPointerBackground(c);
        indicator.setPointerBackground(c);
    }
    
    public void setBounds(int x, int y, int width, int height)
    {
        Dimension old_size = getSize();
        Dimension min = getMinimumSize();

        // Requests smaller than getMinimumSize are enlarged, so the meter can never be made
        // smaller than its parts need.
        if (width < min.width)
            width = min.width;
        if (height < min.height)
            height = min.height;
            
        super.setBounds(x, y, width, height);

        // Layout is redone only when the size actually changes; a pure move keeps the current
        // child bounds.
        if((old_size.width != width) || (old_size.height != height))
        {
            // recalculate the positions of the child components
            doLayout();
        } //if
    }
    

	/**
		 Sets the process value displayed by this Meter and repaints
		 the indicator directly.
	 */
	public void setValue(float v)
	{
        // Only the indicator is redrawn, not the whole canvas, which avoids flicker on frequent
        // value updates.
        indicator.setEUValue(v);
          
        Graphics g = getGraphics();
        if(g != null) // null while the component is not displayable
        {
            indicator.paint(g);
            // Graphics from getGraphics must be disposed here because no paint cycle owns it.
            g.dispose();
        } //if
	}

	/// return the value to be displayed by this Meter
	public float getValue()
	{
        return indicator.getEUValue();
	}

    
	/**
		Sets the Minimum scale value.
	 */
	public void setMinimum(float v)
	{
        indicator.setEUMinimum(v);
        // The scale reads back the indicator's value, so any adjustment the indicator makes to the
        // minimum is what the scale shows.
        scale.setMinimum(indicator.getEUMinimum());
        
        // Must readjust size and repaint to properly reflect new EU minimum
        doLayout();
        repaint();
	}

	/// Returns the minimum scale value
	public float getMinimum()
	{		return indicator.getEUMinimum();
	}

	 /**
		Sets the maximum scale value.
	 */
	public void setMaximum(float v)
	{
        indicator.setEUMaximum(v);
        // Same read-back as in setMinimum, so scale and indicator keep one maximum.
        scale.setMaximum(indicator.getEUMaximum());
        
        // Must readjust size and repaint to properly reflect new EU maximum
        doLayout();
        repaint();
	}

    /// Returns the maximum scale value
	public float getMaximum()
	{
        return indicator.getEUMaximum();
	}

    
	/**
		Sets the Label to display at the bottom center of this Meter
	 */
	public void setLabel(String l)
	{
        label.setText(l);
        doLayout();
        repaint();
	}

	/// Returns the Label being displayed at the bottom center of this Meter
	public String getLabel()
	{
        return label.getText();
	}


	/// Sets the color of the Label
	public void setLabelColor(Color c)
	{
        label.setForeground(c);
        repaint();
	}

	/// Gets the color of the Label
	public Color getLabelColor()
	{
        return label.getForeground();
	}


	/// Sets the Label's Font
	public void setLabelFont(Font f)
	{
        label.setFont(f);
        doLayout();
        repaint();
	}

	/// Gets the Label's Font
	public Font getLabelFont()
	{
        return label.getFont();
	}


	/**
		Sets the number of fractional digits to show in the scale values.
	 */
	public void setPrecision(int p)
	{
        scale.setPrecision(p);
        doLayout();
        repaint();
	}

	/**
		Returns the number of fractional digits shown in the scale values.
	 <BR>Ex: precision of "#.###"is 3, precision of "#.#" is 1, and a "#"
	 is 0.
	 */
	public int getPrecision()
	{
        return scale.getPrecision();
	}


	/**
		Sets the number of degrees of sweep for this <B>Meter</B>.
	 <BR>Ex: 270 degrees of sweep means the scale has a gap at the bottom.
			180 degrees of sweep make the scale look like a half moon.
	 */
	public void setDegSweep(int d)
	{
        scale.setDegSweep(d);
        // The indicator takes the sweep as stored by the scale, so any adjustment the scale makes
        // to the value is matched by the pointer.
        indicator.setDegSweep(scale.getDegSweep());
        doLayout();
        repaint();
	}

    /**
		Returns the number of degrees of sweep for this <B>Meter</B>.
	 <BR>Ex: 270 degrees of sweep means the scale has a gap at the bottom.
			180 degrees of sweep make the scale look like a half moon.
	 */
	public int getDegSweep()
	{
        return scale.getDegSweep();
	}


	/**
		Sets the number of minor tic divisions displayed on the scale.
	 */
	public void setMinorTics(int t)
	{
        scale.setMinorTics(t);
        doLayout();
        repaint();
	}

   /**
      Returns the number of minor tic divisions displayed on the scale.
	 */
	public int getMinorTics()
	{
        return scale.getMinorTics();
	}

   /**
      Sets the number of major tic divisions displayed on the scale.
   */
   public void setMajorTics(int t)
   {
      scale.setMajorTics(t);
      doLayout();
      repaint();
   }

   /// Returns the number of major divisions displayed on the scale.
   public int getMajorTics()
   {
      return scale.getMajorTics();
   }

	/**
      Sets the color of the <B>Meter</B> scale.
	 */
	public void setScaleColor(Color c)
	{
        scale.setForeground(c);
        repaint();
	}

	/// Returns the current color of the meter scale.
	public Color getScaleColor()
	{
        return scale.getForeground();
    }

   /// Set the color of the meter indicator
	public void setPointerColor(Color c)
	{
        // No repaint here; the new pointer color shows at the next paint or setValue.
        indicator.setPointerColor(c);
	}

   /// Returns the color of the meter indicator
	public Color getPointerColor()
	{
        return indicator.getPointerColor();
	}

   /// Set the color of the meter dial
	public void setDialColor(Color c)
   {
      scale.setDialColor(c);
   }

	/// Returns the color of the meter dial
	public Color getDialColor()
	{
      return scale.getDialColor();
	}

   /// Selects the type of meter indicator to use
   public void setPointerType(int pointerType)
   {
      indicator.setPointerType(pointerType);
   }

   /// Returns the type of meter indicator being used
   public int getPointerType()
   {
      return indicator.getPointerType();
   }

	/**
      Sets the font for the numbers on the meter scale
	 */
	public void setScaleFont(Font f)
	{
        scale.setFont(f);
        doLayout();
        repaint();
	}

   /// Returns the font used for the the numbers on the meter scale
	public Font getScaleFont()
	{
        return scale.getFont();
	}


	/**
		Sets the value of the LoLo limit on the scale of this <B>Meter</B>.
	 */
	public void setLimitLoLo(float v)
	{
        // Limits are not clamped to the scale range or checked for order here.
        scale.setLimitValue(0,v);
        repaint();
	}

	/// Returns the value for the LoLo limit used by this <B>Meter</B>
	public float getLimitLoLo()
	{
		return scale.getLimitValue(0);
	}

	/**
		Sets the value of the Lo limit on the scale of this <B>Meter</B>.
	 */
	public void setLimitLo(float v)
	{
        scale.setLimitValue(1,v);
        repaint();
	}

   /// Returns the value for the Lo limit used by this <B>Meter</B>
	public float getLimitLo()
	{
		return scale.getLimitValue(1);
	}

	/**
		Sets the value of the Hi limit on the scale of this <B>Meter</B>.
	 */
	public void setLimitHi(float v)
	{
        scale.setLimitValue(2,v);
        repaint();
	}

	/// Returns the value for the Hi limit used by this <B>Meter</B>
	public float getLimitHi()
	{
		return scale.getLimitValue(2);
	}

	/**
		Sets the value of the HiHi limit on the scale of this <B>Meter</B>.
	 */
	public void setLimitHiHi(float v)
	{
        scale.setLimitValue(3,v);
        repaint();
	}

	/// Returns the value for the HiHi limit used by this <B>Meter</B>
	public float getLimitHiHi()
	{
		return scale.getLimitValue(3);
	}

	/**
		 Sets the color of the <I>LoLo</I> limit for this <B>Meter</B>.
	 */
	 public void setColorLoLo(Color c)
	{
        scale.setLimitColor(0,c);
        repaint();
	}

	/// Returns the color of the LoLo limit used by this <B>Meter</B>
	public Color getColorLoLo()
	{
        return scale.getLimitColor(0);
	}

	/**
		 Sets the color of the <I>Lo</I> limit for this <B>Meter</B>.
	 */
	 public void setColorLo(Color c)
	{
        scale.setLimitColor(1,c);
        repaint();
	}

	/// Returns the color of the Lo limit used by this <B>Meter</B>
	public Color getColorLo()
	{
        return scale.getLimitColor(1);
	}

	/**
		 Sets the color of the <I>Hi</I> limit for this <B>Meter</B>.
	 */
	 public void setColorHi(Color c)
	{
        scale.setLimitColor(2,c);
        repaint();
	}

	/// Returns the color of the Hi limit used by this <B>Meter</B>
	public Color getColorHi()
	{
        return scale.getLimitColor(2);
	}

	/**
		 Sets the color of the <I>HiHi</I> limit for this <B>Meter</B>.
	 */
	public void setColorHiHi(Color c)
	{
        scale.setLimitColor(3,c);
        repaint();
	}

	/// Returns the color of the HiHi limit used by this <B>Meter</B>
	public Color getColorHiHi()
	{
        return scale.getLimitColor(3);
	}

   /// Sets the color of the <B>Meter</B> border
	public void setBorderColor(Color c)
	{
        border.setColor(c);
        repaint();
	}

   /// Returns the color of the <B>Meter</B> border
	public Color getBorderColor()
	{
        return border.getColor();
	}

   /// Set the border width
	public void setBorderWidth(int w)
	{
        border.setWidth(w);
        doLayout();
        repaint();
	}

   /// Returns the border width
	public int getBorderWidth()
	{
       return border.getWidth();
	}

   public void doLayout()
   {
      // compute Meter area
      Dimension sz = getSize();
      // The border covers the full component; everything else is placed inside it.
      border.setBounds(new Rectangle(0,0,sz.width,sz.height));
      // border_size is the border's total thickness for both sides, so ox = border_size/2 is the
      // inset of one side. Example: border 8 gives a 4 pixel inset.
      int border_size = border.getMinimumSize().height;
      sz.width -= border_size;
      sz.height -= border_size;

      // compute label area
      int label_h = label.getMinimumSize().height;
      // The label strip is taken off the bottom of what remains, and the scale fills the rest.
      sz.height -= label_h;

      // compute scale area
      int ox = border_size/2;
      int oy = ox;
      scale.setBounds(new Rectangle(ox, oy, sz.width, sz.height));
      // The indicator gets the scale's center and inner radius, so scale bounds must be set first.
      indicator.setBounds(scale.getBounds(),
                          scale.getCenterX(),
                          scale.getCenterY(),
                          scale.getInnerRadius());

      // set the label
      label.setBounds(new Rectangle(ox, oy+sz.height, sz.width, label_h));
   }

   public Dimension getPreferredSize()
   {
        // Use minimum size and then add extra space
      Dimension sz = getMinimumSize();
      // Preferred size is minimum plus fixed padding: for a 100x120 minimum this gives 130x135.
      sz.width += 30;
      sz.height += 15;
      return sz;
   }

   public Dimension getMinimumSize()
   {
      // add the actual scale size with label size and border size
      Dimension scale_sz = scale.getMinimumSize();
      Dimension label_sz = label.getMinimumSize();
      Dimension border_sz = border.getMinimumSize();
      // Width is the wider of scale and label, plus the border; heights are stacked. Example:
      // scale 100x80, label 60x15, border 8x8 gives 108x103.
      int w = (scale_sz.width > label_sz.width) ? scale_sz.width : label_sz.width;
      w += border_sz.width;
      int h = scale_sz.height + label_sz.height + border_sz.height;
      return new Dimension(w,h);
   }
}
