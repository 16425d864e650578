package com.prinofen.widgets;

import com.prinofen.gde.Wrapper;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;

// This class extends the Bar class to give it a horizontal representation.
// It adds font and precision properties, which are applied to the optionally
// visible numeric display.

class HBar extends Bar implements Serializable
{
   static final long serialVersionUID = 1070459861958715838L;

   private transient DecimalFormat formatter;
   
   private boolean valueVisible = false;
   private int precision = 0;
   private Font font = new Font("SansSerif", Font.PLAIN, 18);
   
   
   // Returns the minimum size of this bar.
   Dimension getMinimumSize()
   {
      // Without the value shown the bar can shrink to 8 x 8; with it, the height is at least one
      // line of the current font.
      Dimension dim = new Dimension(8, 8);
      if (valueVisible) 
      {
         Toolkit tk = Toolkit.getDefaultToolkit();
         FontMetrics fm = tk.getFontMetrics(font);
         dim.height = fm.getHeight();
      }
      return dim;
   }
   
   // Sets the precision of this bar.
   void setPrecision(int precision)
   {
      this.precision = precision;
      // A negative precision leaves the formatter untouched and formattedValue prints the raw
      // value instead.
      if (formatter != null && this.precision >= 0) {
         formatter.setMaximumFractionDigits(this.precision);
         formatter.setMinimumFractionDigits(this.precision);
      }
   }
   
   
   // Sets the font of this bar.
   void setFont(Font font) {this.font = font;} 
   
   // Returns the font of this bar.
   Font getFont() {return font;}
   
   // Indicates if the value of this bar is displayed.
   boolean isValueVisible() {return valueVisible;}
   
   // Sets the visible state of the value of this bar.
   void setValueVisible(boolean on) {valueVisible = on;}
   
   // Paints this bar in the specified graphics context.
   void paint(Graphics g)
   {
      // Filled width is the value's fraction of the range, e.g. value 25 in 0..100 over 200 pixels
      // gives 50; the rest is painted with the background.
      int width = (int)((value - minimum) / (maximum - minimum) * box.width);
      g.setColor(barColor());
      g.fillRect(box.x, box.y, width, box.height);
      g.setColor(background);
      g.fillRect(box.x + width, box.y, box.width - width, box.height);
      if (valueVisible) 
      {
         FontMetrics fm = g.getFontMetrics(font);
         String s = formattedValue();
         int left, top;
         left = box.x + (box.width - fm.stringWidth(s)) / 2;
         if (left < box.x) left = box.x;
         top = box.y + (box.height + fm.getHeight()) / 2 - fm.getDescent();
         g.setColor(Color.black);
         // XOR drawing keeps the text readable over both the filled and unfilled parts of the bar.
         g.setXORMode(Color.white);
         g.setFont(font);
         g.drawString(s, left, top);
         g.setPaintMode();
         
         // call of the wrapper to resize the border.
         if (Wrapper.BORDER_WIDTH != 4)
         {
       	   Wrapper.BORDER_WIDTH = 4;
       	   Wrapper.BORDER_WIDTH_X2 = 2 * Wrapper.BORDER_WIDTH;
         }
      }
   }
   
   
   // Returns the string to display.
   
   private String formattedValue()
   {
      // The formatter is transient and built lazily, so it is recreated after deserialization with
      // the current precision.
      if (formatter == null && precision >= 0) 
      {
         formatter = (DecimalFormat)NumberFormat.getInstance();
         formatter.setMaximumFractionDigits(precision);
         formatter.setMinimumFractionDigits(precision);
      }
      if (precision < 0) return String.valueOf(value);
      return formatter.format(value);
   }
}
