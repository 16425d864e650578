package com.prinofen.widgets;

import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.gde.Wrapper;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Rectangle;
import java.io.Serializable;

/** A motor control panel bean.

    It consists of an indicator light and a top and a bottom push button.
    
 */
public class MotorControl extends Panel  implements GraphicalObject, Serializable
{
	/**
	 * Ensures consistency between different versions of the same class.
	 */
	static final long	serialVersionUID = 1780191957457512708L;

   /**
    * Label and border are painted directly; only the control subpanel is a real child component.
    */
   private Border border = new Border();
   private HLabel label = new HLabel();
   private Panel control = new Panel();
   private IndicatorLight light = new IndicatorLight();
   private PushButton topBtn = new PushButton();
   private PushButton btmBtn = new PushButton();

	/// Constructor
	public MotorControl()
	{
      // Resets the static border width shared by every widget.
      InitWrapper();
      // Children draw no borders of their own; this panel's border frames all three.
      light.setBorderWidth(0);
      topBtn.setBorderWidth(0);
      btmBtn.setBorderWidth(0);
      setBackground(Color.lightGray);
             
      //
      // layout light and buttons
      //
      GridBagConstraints gbc = new GridBagConstraints();
      control.setLayout(new GridBagLayout());
      
      // add light
      gbc.gridx = 0;
      gbc.gridy = 0;
      gbc.gridwidth = 1;
      gbc.gridheight = 1;
      // Only the light has weight, so it takes all extra space while the buttons keep their
      // natural height.
      gbc.weightx = 1.;
      gbc.weighty = 1.;
      gbc.fill = GridBagConstraints.BOTH;
      control.add(light,gbc);
      gbc.gridy++;
      
      // add top button
      gbc.weightx = 0.;
      gbc.weighty = 0.;
      gbc.fill = GridBagConstraints.HORIZONTAL;
      gbc.insets = new Insets(2,2,2,2);
      control.add(topBtn,gbc);
      gbc.gridy++;
      
      // add bottom button
      gbc.insets.top = 0;
      control.add(btmBtn,gbc);
      
      //
      // add control subpanel to the main panel
      //
      setLayout(null);  // children are positioned in doLayout()
      add(control);
	}

    private void InitWrapper()
    {
        Wrapper.BORDER_WIDTH = 4;
        Wrapper.BORDER_WIDTH_X2 = Wrapper.BORDER_WIDTH * 2;
    }

    /////////////////////////////////////////////////
    // GraphicalObject implementation
    /////////////////////////////////////////////////
    public void serverChanged(ServerChangeEvent ev)
    {
        // Server changes are forwarded to all three children, since each may be bound to its own
        // address.
        light.serverChanged(ev);
        topBtn.serverChanged(ev);
        btmBtn.serverChanged(ev);
    }
    
    /**
     * The light takes no input, so only the buttons are enabled or disabled.
     */
    public void enableUserInput()
    {
        topBtn.enableUserInput();
        btmBtn.enableUserInput();
    }
    
    public void disableUserInput()
    {
        topBtn.disableUserInput();
        btmBtn.disableUserInput();
    }
    
    /**
       Returns the status of the first button in error, otherwise
       the status of the indicator light.
     */
    public String getStatus()
    {
        // The top button's error takes priority, then the bottom's, then the light's status
        // whether in error or not.
        if(topBtn.isErrorStatus())
            return topBtn.getStatus();
        if(btmBtn.isErrorStatus())
            return btmBtn.getStatus();
        // If there is no error return indicator's status
        return light.getStatus();
    }
    
    public boolean isErrorStatus()
    {
        return (light.isErrorStatus() || topBtn.isErrorStatus() || btmBtn.isErrorStatus());
    }
    
	/** 
    Draws the motor control on the screen. 
    It calls the {@link HLabel} and {@link Border} paint routines, 
    then paints the children and repaints the control panel and light. 
	 */
	public void paint(Graphics g)
	{
       label.paint(g);
       border.paint(g);
       // The children are painted after the label and border so they appear above them.
       super.paint(g);
       control.repaint();
       light.repaint();

       // restore the shared border width if it was changed elsewhere
       if (Wrapper.BORDER_WIDTH != 4) InitWrapper();
	}

   /// Overrides Component setBounds() and enforces a minimum size
   public void setBounds(int x, int y, int width, int height)
   {
      Dimension old_size = getSize();
      Dimension min = getMinimumSize();

      // Requests below getMinimumSize are raised to it.
      if (width < min.width)
         width = min.width;
      if (height < min.height)
         height = min.height;

      super.setBounds(x, y, width, height);

      if((old_size.width != width) || (old_size.height != height))
      {
         // recalculate the positions of the child components
         doLayout();
      } //if
   }
   
   public void setName(String name)
   {
      super.setName(name);
      // All children get the same name as this panel.
      light.setName(name);
      topBtn.setName(name);
      btmBtn.setName(name);
   }
   
   ///////////////////////////////////////////
   // Bean Properties
   ///////////////////////////////////////////
   public void setBackground(Color c)
   {
      super.setBackground(c);
      control.setBackground(c);
      light.setBackground(c);
   }
   
    // Border properties
	public void setBorderColor(Color c)
	{
        border.setColor(c);
        repaint();
	}

	/// Returns the color of the border.
	public Color getBorderColor()
	{
        return border.getColor();
	}

    
	/// Specifies the width of the beveled border for this MotorControl in pixels
	public void setBorderWidth(int w)
	{
        border.setWidth(w);
        doLayout();
        repaint();
	}

	
	/**
      Returns the width in pixels of the beveled border of this MotorControl.
	 */
	public int getBorderWidth()
	{
       return border.getWidth();
	}

   
   // Label properties
	public void setLabel(String l)
	{
        label.setText(l);
        doLayout();
        repaint();
	}
	
	public String getLabel()
	{
        return label.getText();
	}
	
	public void setLabelColor(Color c)
	{
        label.setForeground(c);
        repaint();
	}
	
	public Color getLabelColor()
	{
        return label.getForeground();
	}
	
	public void setLabelFont(Font f)
	{
        label.setFont(f);
        doLayout();
        repaint();
	}
	
	public Font getLabelFont()
	{
        return label.getFont();
	}
	
    public IndicatorLight getIndicator()
    {
        return light;
    }
    
    public PushButton getTopButton()
    {
        return topBtn;
    }
    
    public PushButton getBottomButton()
    {
        return btmBtn;
    }
    
   public void doLayout()
   {
      Dimension size = getSize();
      border.setBounds(new Rectangle(0,0,size.width,size.height));
      // The border height is taken as its full two-sided thickness; half of it is the inset on
      // each side.
      int border_size = border.getMinimumSize().height;
      size.width -= border_size;
      size.height -= border_size;
      int label_h = label.getMinimumSize().height;
      size.height -= label_h;
      
      // set bounds for control panel
      int ox = border_size/2;
      int oy = border_size/2;
      Rectangle rc = new Rectangle(ox, oy, size.width,size.height);
      control.setBounds(rc);
      // Called explicitly so the light and buttons are laid out at once for the new bounds.
      control.doLayout();
      
      // set bounds for label
      rc.y += size.height;
      rc.height = label_h;
      label.setBounds(rc);
   }
   
   public Dimension getMinimumSize()
   {
       // Wider of control and label plus border; heights are summed
      Dimension comp_sz = control.getMinimumSize();
      Dimension label_sz = label.getMinimumSize();
      Dimension border_sz = border.getMinimumSize();
      int w = label_sz.width > comp_sz.width ? label_sz.width : comp_sz.width;
      w += border_sz.width;
      int h = comp_sz.height + label_sz.height + border_sz.height;
      return new Dimension(w,h);      
   }
   
   public Dimension getPreferredSize()
   {
       Dimension sz = getMinimumSize();
      // Preferred size is minimum plus 50 by 30, e.g. 80x90 becomes 130x120.
      sz.width += 50;
      sz.height += 30; 
      return sz;
   }


} // MotorControl class
