/*
 * Draws a motor widget on an AWT canvas: a state image stretched into the light's box, the light's
 * state word over it, a label under it, and a border around both. The light owns the value, words,
 * fonts, colors and image names. The canvas forwards its setters and getters to the light, label
 * or border, then re-lays out or repaints. doLayout splits the canvas into light and label areas,
 * and paint reads those bounds. The error image depends on the protected bstatusError field and on
 * a static flag in GdeTopPanel.
 */
package com.prinofen.widgets;

import com.prinofen.gde.GdeTopPanel;
import com.prinofen.gde.Wrapper;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.Serializable;

/**
 * Gui class for an ExtMotor.
 * It is a composite of an ExtMotorLight to display the motor value, a label below
 * the light, and a border to hold them together.
 * It calls setValue() on its contained ExtMotorLight when its setValue() is called.
 *
 * The motor is drawn with the off bitmap for value 0, the on bitmap for value 1
 * and the default bitmap for any other value.
 */
public class ExtMotorGui extends Canvas implements Serializable
{
   static final long serialVersionUID = -3394230083427734786L;

   private Border       border   = new Border();
   private ExtMotorLight    display  = new ExtMotorLight(this);
   private HLabel       label    = new HLabel();
   private boolean on;
   
   // Set when the communication status of the widget is in error
   protected boolean bstatusError=false;
   
   public ExtMotorGui()
   {
      InitWrapper();
   }
   public void paint(Graphics g)
   {
	   
	  
	  // A new loader is made on every paint; the image file name comes from the light.
	  GenericImageLoader imgload=new GenericImageLoader();
	  
	  
	  // The Default.png image replaces the state image only when this widget's status and the
	  // GdeTopPanel widget-error flag are both true. If either is false, the image follows the
	  // value.
	  if(bstatusError==true && GdeTopPanel.bWidgeterror==true )
	     {
	        g.drawImage(imgload.iDownloadImage("Default.png"),display.box.x,display.box.y,display.box.width,display.box.height,this);
	     } 
		   else 
		   {
	
     // Value 0 picks the off image and 1 the on image; anything else, such as 2 or -1, picks the
     // default image.
     if (getValue()==0)
     {
 		g.drawImage(imgload.iDownloadImage(getOffBitmap()),display.box.x,display.box.y,display.box.width,display.box.height,this);
    	 
     }
     else
       if (getValue()==1)
       {
          
     		g.drawImage(imgload.iDownloadImage(getOnBitmap()),display.box.x,display.box.y,display.box.width,display.box.height,this);
        	
       }
     else
       {            
		   
		   g.drawImage(imgload.iDownloadImage(getDefautBitmap()),display.box.x,display.box.y,display.box.width,display.box.height,this);

       
       }
     
      }
	  
	  
      // The word is drawn after the image so it lands on top, and the border is drawn last, over
      // both.
      display.paint(g);
      label.paint(g);
      border.paint(g);
      // The Wrapper border widths are static and shared, so they are set back to zero after any
      // paint that finds them non-zero.
      if(Wrapper.BORDER_WIDTH != 0)
            InitWrapper();
   }
   private void InitWrapper()
   {
	   Wrapper.BORDER_WIDTH = 0;
	   Wrapper.BORDER_WIDTH_X2 = 0;
   }
	
   /**
    * Width and height are first raised to the minimum size. Layout runs again only if the
    * resulting size differs from the current one, so a pure move skips it.
    */
   public void setBounds(int x, int y, int width, int height)
   {
      Dimension olddims = getSize();
      Dimension mindims = getMinimumSize();
      if (width < mindims.width) width = mindims.width;
      if (height < mindims.height) height = mindims.height;

      super.setBounds(x, y, width, height);
      if (olddims.width != width || olddims.height != height)
      {
         doLayout();
      }
   }

   /**
    * The widget is cleared and redrawn at once, image and word, so the new word never lands on the
    * old one.
    */
   public void setValue(long value)
   {
      display.setValue(value);
      // getGraphics returns null while the canvas is not displayable. The value is still stored in
      // the light and shows at the next normal paint.
      Graphics g = getGraphics();
      if (g != null)
      {
         update(g);
         g.dispose();
      }
   }

   public long getValue()
   {
      return(display.getValue());   
   }

   public void setLabel(String label)
   {
      this.label.setText(label);
      // Label height feeds doLayout, so text and font changes re-lay out before repainting.
      doLayout();
      repaint();
   }

   public String getLabel()
   {
      return label.getText();
   }

   /**
    * Colors do not affect sizes, so the color setters only repaint.
    */
   public void setLabelColor(Color c)
   {
      label.setForeground(c);
      repaint();
   }

   public java.awt.Color getLabelColor()
   {
      return label.getForeground();
   }

   public void setLabelFont(java.awt.Font font)
   {
      label.setFont(font);
      doLayout();
      repaint();
   }

   public java.awt.Font getLabelFont()
   {
      return label.getFont();
   }

   public void setOffWordForeground(java.awt.Color c)
   {
      display.setOffForeground(c);
      repaint();
   }

   public java.awt.Color getOffWordForeground()
   {
      return display.getOffForeground();
   }

       public void setOnWordForeground(java.awt.Color c)
   {
      display.setOnForeground(c);
      repaint();
   }

   public java.awt.Color getOnWordForeground()
   {
      return display.getOnForeground();
   }

   public void setDefaultWordForeground(java.awt.Color c)
   {
      display.setDefaultForeground(c);
      repaint();
   }

   public java.awt.Color getDefaultWordForeground()
   {
      return display.getDefaultForeground();
   }

   
   public void setOffWord(String word)
   {
      display.setOffWord(word);
      doLayout();
      repaint();
   }

   public String getOffWord()
   {
      return display.getOffWord();
   }

   public void setOffWordFont(java.awt.Font font)
   {
      display.setOffFont(font);
      doLayout();
      repaint();
   }

   public java.awt.Font getOffWordFont()
   {
      return display.getOffFont();
   }

   public void setOnWord(String word)
   {
      display.setOnWord(word);
      doLayout();
      repaint();
   }

   public String getOnWord()
   {
      return display.getOnWord();
   }

   public void setOnWordFont(java.awt.Font font)
   {
      display.setOnFont(font);
      doLayout();
      repaint();
   }

   public java.awt.Font getOnWordFont()
   {
      return display.getOnFont();
   }

      public void setDefaultWord(String word)
   {
      display.setDefaultWord(word);
      doLayout();
      repaint();
   }

   public String getDefaultWord()
   {
      return display.getDefaultWord();
   }

   public void setDefaultWordFont(java.awt.Font font)
   {
      display.setDefaultFont(font);
      doLayout();
      repaint();
   }

   public java.awt.Font getDefaultWordFont()
   {
      return display.getDefaultFont();
   }

   public void setOffBitmap(String bitmap)
   {
      display.setOffBitmap(bitmap);
      doLayout();
      repaint();
   }

   public String getOffBitmap()
   {
      return display.getOffBitmap();
   }

   public void setOnBitmap(String bitmap)
   {
      display.setOnBitmap(bitmap);
      doLayout();
      repaint();
   }

   public String getOnBitmap()
   {
      return display.getOnBitmap();
   }
   
  public String getDefautBitmap()
   {
      return display.getDefautBitmap();
   }
   public void setDefautBitmap(String bitmap)
   {
      display.setDefautBitmap(bitmap);
      doLayout();
      repaint();
   }
   

   public void setBorderColor(Color c)
   {
      border.setColor(c);
      repaint();
   }

   public Color getBorderColor()
   {
      return border.getColor();
   }

   public void setBorderWidth(int w)
   {
      border.setWidth(w);
      doLayout();
      repaint();
   }

   public int getBorderWidth()
   {
      return border.getWidth();
   }

   /**
    * The border's minimum height is taken off both the width and the height, and half of it
    * becomes the inset. For a 100 by 80 canvas, border height 4 and label height 15: the inner
    * area is 96 by 76, the light gets (2,2,96,61) and the label gets (2,63,96,15).
    */
   public void doLayout()
   {
      Dimension dims = getSize();
      border.setBounds(new Rectangle(0,0,dims.width, dims.height));
      int bw = border.getMinimumSize().height;
      dims.width -= bw;
      dims.height -= bw;
      int labelh = label.getMinimumSize().height;
      int motorh = dims.height - labelh;
      int inset = bw/2;
      display.setBounds(new Rectangle(inset,inset,dims.width,motorh));
      label.setBounds(new Rectangle(inset,inset+motorh,dims.width, labelh));
   }

   /**
    * Adds a fixed 50 by 30 pixel margin to the minimum size.
    */
   public Dimension getPreferredSize()
   {
      Dimension mindims = getMinimumSize();
      mindims.width += 50;
      mindims.height += 30;
      return mindims;
   }

   /**
    * Width is the wider of light and label plus the border width, and height stacks all three. A
    * light of 16 by 15, a label of 40 by 15 and a border of 4 by 4 give 44 by 34.
    */
   public Dimension getMinimumSize()
   {
      Dimension motorsize = display.getMinimumSize();
      Dimension labelsize = label.getMinimumSize();
      Dimension bsize = border.getMinimumSize();
      int w = motorsize.width;
      if (labelsize.width > w)
         w = labelsize.width;
      w += bsize.width;
      int h = motorsize.height + labelsize.height + bsize.height;
      return new Dimension(w, h);
   }
}
