package com.prinofen.widgets;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.io.Serializable;

class VScale
	extends Scale  implements Serializable 
{
	static final long serialVersionUID = -3254352023764454737L;
  
    VScale(boolean flag)
	    { super(flag); }
    
	static final int LEFT = 0;
	static final int RIGHT = 1;
	
	private int orientation = 1;
	
    VScale(boolean flag, int orientation)
	{
		super(flag);
		this.orientation = orientation;
	}
	
    Dimension getMinimumSize()
    {
    	Dimension d = new Dimension(0,0);
    	// Labels are sized only when major tics exist; with only minor tics the width is just the
    	// tic length and height one pixel per gap.
    	if( majorTics > 0 )
    	{
    		FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(font);
    		int w = 0, max_w = 0;
		
    		// Find out who's the widest part.
    		for( int i = 0; i <= majorTics; ++i )
    		{
    			// The value corresponding to this tic.
    			String label_value = formatValue((maxval-minval) * (majorTics-i) / majorTics + minval);
	    
    			// How wide is it?
    			w = fm.stringWidth( label_value );
    			if( w > max_w )
    				max_w = w;
    		}
	    
    		// Add a little within the bounds.
    		d.width = max_w + majorTicSize;
    		d.height = fm.getAscent() * (majorTics+1);
    	}
    	else if( minorTics > 0 )
    	{
    		d.width = minorTicSize;
    		d.height = minorTics + 1;
    	}
    	return d;
    }

    void paint(Graphics g)
    {
    	// Set the color for drawing
    	g.setColor(foreground);
    
    	// Draw the major tic marks and eventual labels.
    	if( majorTics > 0 )
    	{
    			FontMetrics fm = g.getFontMetrics(font);
    	
    		// Set the font for drawing
    		g.setFont(font);
    	
            int tic_x, tic_max_x;
        	// RIGHT puts the tics on the left edge with labels after them; any other value mirrors
        	// them onto the right edge with labels right-aligned before the tics.
        	if (orientation == RIGHT) { // labels to the right of the tics
                tic_x = box.x;
            	tic_max_x = box.x + majorTicSize;
               }
            else { // labels to the left of the tics
                tic_x = box.x + box.width - majorTicSize - 1;
                tic_max_x = box.x + box.width - 1;
               }
    		int text_y = box.y;
            // When end labels are centred, the top label is centred on its tic; otherwise it hangs
            // below the top edge so it stays inside the box.
            if( fCenterEndLabels )
    				text_y += fm.getAscent()/2;
    		else // Lower left corner of the top tic mark
    				text_y += (fm.getAscent() - 1);;
    	
    		// Print the tic mark for the max value
            String max_value = formatValue(maxval);
             if (orientation == RIGHT) {
                  g.drawString(max_value, tic_max_x, text_y-1);
            	  g.drawLine(tic_x, box.y, tic_max_x-2, box.y);
                 }
             else {
            	 g.drawString(max_value, tic_x-fm.stringWidth(max_value), text_y-1);
            	 g.drawLine(tic_x+2, box.y, tic_max_x, box.y);
            }
    	
    		// The first and last tics are drawn separately, so this loop only covers the inner
    		// ones.
    		for( int i = 1; i < majorTics; ++i )
    		{
    			// The value corresponding to this tic.
    			double fraction = (double)(majorTics-i) / (double)majorTics;
    			// Computed in double and then narrowed to float to limit rounding in the
    			// subtraction.
    			float tic_value = (float)(((double)maxval-minval) * fraction + minval);
    			// Find the center of the tic, in pixels.
    			int tic_y = box.y + (box.height * i) / majorTics;
    	
    			// Figure out where the lower left corner of the string
    			// should be placed.
    			text_y = tic_y + fm.getAscent()/2;
    	
    			// Convert the floating point number to a string
    			String label_value = formatValue(tic_value);
    	
    			// Print the label
                if (orientation == RIGHT) {
                    g.drawString(label_value, tic_max_x, text_y-1);
        			// Draw a tic mark of the given size and location
                    g.drawLine(tic_x, tic_y, tic_max_x-2, tic_y);
                   }               
                else {
                     g.drawString(label_value, tic_x - fm.stringWidth(label_value), text_y-1);
                	 g.drawLine(tic_x+2, tic_y, tic_max_x, tic_y);
                    } 
           }
    	
    		// Print the tic mark for the min value
    		text_y = box.y + box.height - 1;
    		if( fCenterEndLabels )
    			text_y += fm.getAscent()/2;
    		else // bottom left corner of the bottom tic mark
    			text_y += 2;
    	
    		// Print the label
            String min_value = formatValue(minval);
            if (orientation == RIGHT) {
                 g.drawString(min_value, tic_max_x, text_y-1);
    		     g.drawLine(tic_x, box.y + box.height - 1, tic_max_x-2, box.y + box.height - 1);
                }
            else {
           	     g.drawString(min_value, tic_x-fm.stringWidth(min_value), text_y-1);
           	     g.drawLine(tic_x+2, box.y + box.height - 1, tic_max_x, box.y + box.height - 1);
            }
   	 }
    
    	// Draw the minor tic marks.
    	if( minorTics > 0 )
    	{
	        int tic_x, tic_max_x;
        	if (orientation == RIGHT) {
               tic_x = box.x;
            	tic_max_x = box.x + minorTicSize;
              }
            else {
                tic_x = box.x + box.width - minorTicSize - 1;
                tic_max_x = box.x + box.width - 1;
                }
    		// Minor tics are spaced by integer division, so the bottom one is drawn separately at
    		// the last row and not at box.height.
    		for( int i = 0; i < minorTics; ++i )
    		{
    			// Find the center of the tic, in pixels.
    			int tic_y = box.y + (box.height * i) / minorTics;
    			// Draw a tic mark of the given size and location
                g.drawLine(tic_x, tic_y, tic_max_x, tic_y);
    	    }
    		// Draw the bottom tic as well.
    		int tic_y = box.y + box.height - 1;
    		g.drawLine(tic_x, tic_y, tic_max_x, tic_y);
    	}
    	
    	// Draw a sensible border
    	if( majorTics > 0 || minorTics > 0 )
    	{
            int bar_x;
    		// The baseline line sits on the edge next to the tics, left for RIGHT and right
    		// otherwise.
    		if (orientation == RIGHT) {
               bar_x = box.x;
              }
            else {
                bar_x = box.x + box.width - 1;
                }
            g.drawLine(bar_x, box.y, bar_x, box.y + box.height - 1);
    	}
    }


    	
}
