/*
 * Holds the motor widget's value and, for each of three states (off for 0, on for 1, default for
 * any other value), a word, font, color and image file name. It draws the state word centered in
 * its box. The owning canvas sets the box during layout, reads it to place the state image, and
 * then calls paint to overlay the word. setValue and paint are synchronized on this object, so a
 * value change from another thread waits until a running paint ends.
 */
package com.prinofen.widgets;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.io.Serializable;

class ExtMotorLight implements Serializable
{
   static final long serialVersionUID = 7654703374185757778L;

   private transient Thread flasher;
   private transient boolean fFlash, fPainted;
   /**
    * Public so the canvas can stretch the state image into it. setBounds stores the given
    * rectangle reference itself.
    */
   public Rectangle box;

   /**
    * Starts at 0, so a new widget is in the off state.
    */
   private long value= 0;
   private String onWord = "";
   private java.awt.Font onFont=new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12);
   private String offWord = "";
   private String DefaultWord = "";
   private java.awt.Font offFont=new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12);
   private java.awt.Font DefaultFont=new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12);



   private java.awt.Color offForegrnd= java.awt.Color.black ;
   private java.awt.Color onForegrnd= java.awt.Color.black;
   private java.awt.Color DefaultForegrnd= java.awt.Color.black;

   private int flashDelay = 0;
   public boolean fInvert = false;
   /**
    * Default image file names, which the canvas hands to its image loader when painting.
    */
   private String OffBitmap ="Motor_Off.png";
   private String OnBitmap ="Motor_On.png";
   private String DefaultBitmap ="Motor_Default.png";


   private Component parent;

   ExtMotorLight(Component c)
   {
      box = new Rectangle();
      parent = c;
   }

   /**
    * Height is the taller of the on and off font line heights, and only those two fonts are
    * measured. Width is a fixed 16 pixels.
    */
   Dimension getMinimumSize()
   {
      int h;
      h=Math.max(Toolkit.getDefaultToolkit().getFontMetrics(onFont).getHeight(), 
      			Toolkit.getDefaultToolkit().getFontMetrics(offFont).getHeight());
       return new Dimension(16, h);
   }

   void setBounds(Rectangle r)
   {		

      box = r;
   }

   /**
    * Synchronized with paint, so one paint uses a single value from start to end.
    */
   synchronized void setValue(long newValue)
   {
  
      value = newValue;
      fPainted = false;
   }

   long getValue()
   {
      return value;
   }

   void setOnWord(String s)
   {
      onWord = s;
   }

   String getOnWord()
   {
      return onWord;
   }

   void setOffForeground(java.awt.Color c) {
      offForegrnd = c;
	}
   java.awt.Color getOffForeground() {
		return offForegrnd;
	}

   void setOnForeground(java.awt.Color c) {
      onForegrnd =  c;
   }
   java.awt.Color getOnForeground() {
      return  onForegrnd;
   }

   void setDefaultForeground(java.awt.Color c) 
   {
      DefaultForegrnd =  c;
   }
   java.awt.Color getDefaultForeground() 
   {
      return  DefaultForegrnd;
   }


   void setOnFont(java.awt.Font f)
   {
      onFont = f;
	}

   java.awt.Font getOnFont() 
   {
      return onFont;
	}

   void setOffWord(String s)
   {
      offWord = s;
   }

   String getOffWord()
   {
      return offWord;
   }

   void setOffFont(java.awt.Font f)
   {
      offFont = f;
	}

   java.awt.Font getOffFont() 
   {
      return offFont;
	}


   void setDefaultWord(String s)
   {
      DefaultWord = s;
   }

   String getDefaultWord()
   {
      return DefaultWord;
   }

   void setDefaultFont(java.awt.Font f)
   {
      DefaultFont = f;
	}

   java.awt.Font getDefaultFont() 
   {
      return DefaultFont;
	}


	void setOffBitmap(String s) {
      OffBitmap =  s;
	}
   String getOffBitmap() 
   {
      return OffBitmap;
	}
  	void setOnBitmap(String s)
   {
      OnBitmap =  s;
	}

   String getOnBitmap() {
      return OnBitmap;
	}
	void setDefautBitmap(String s) 
   {
      DefaultBitmap=  s;
	}

   String getDefautBitmap() {
      return DefaultBitmap;
	}

   
   synchronized void paint(Graphics g)
   {
      int x,y;
      // Read once, so every placement step in this call uses the same state.
      long state = getValue();

      if (state==0)
      {
   		
        String labelStr = getOffWord();
        int lw = g.getFontMetrics(offFont).stringWidth(labelStr);
	     int lh = g.getFontMetrics(offFont).getHeight();
	     int ld = g.getFontMetrics(offFont).getDescent();
	     java.awt.Color labelfgcolor = getOffForeground();

        // All three branches place their own word, font and color by the same rule. A box at x 10
        // that is 100 wide, with a word 40 wide, gives x = 10 + 60/2 = 40. A word 120 wide gives
        // 10 + (-20)/2 = 0, which is raised to 10, so the word starts at the left edge.
        x = box.x + (box.width - lw)/2;
	     if (x < box.x)
		  x = box.x;
	     // Centers the text line vertically. A box at y 0 with height 40, line height 15 and
	     // descent 3 gives y = 55/2 - 3 = 27 - 3 = 24, using integer division.
	     y = box.y + (box.height + lh)/2 - ld;

	     g.setColor(labelfgcolor);
	     g.setFont(offFont);
	     g.drawString(labelStr, x, y);

      }
      else
       if (state==1)
         {
             
    		   String labelStr = getOnWord();
           int lw = g.getFontMetrics(onFont).stringWidth(labelStr);
	  	     int lh = g.getFontMetrics(onFont).getHeight();
	  	     int ld = g.getFontMetrics(onFont).getDescent();
	  	     java.awt.Color labelfgcolor = getOnForeground();

           x = box.x + (box.width - lw)/2;
	  	     if (x < box.x)
			      x = box.x;
	  	     y = box.y + (box.height + lh)/2 - ld;

	  	     g.setColor(labelfgcolor);
	  	     g.setFont(onFont);
	  	     g.drawString(labelStr, x, y);
         }
       else
       {
             
    		   String labelStr = getDefaultWord();
           int lw = g.getFontMetrics(DefaultFont).stringWidth(labelStr);
	  	     int lh = g.getFontMetrics(DefaultFont).getHeight();
	  	     int ld = g.getFontMetrics(DefaultFont).getDescent();
	  	     java.awt.Color labelfgcolor = getDefaultForeground();

           x = box.x + (box.width - lw)/2;
	  	     if (x < box.x)
			      x = box.x;
	  	     y = box.y + (box.height + lh)/2 - ld;

	  	     g.setColor(labelfgcolor);
	  	     g.setFont(DefaultFont);
	  	     g.drawString(labelStr, x, y);
       
       
       
       }
   }
}
