package com.prinofen.widgets;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.io.Serializable;

class VList extends ListScale implements Serializable
{
	static final long serialVersionUID = -6929835352503642125L;

    ///////////////////////////////////////////////////////////////////////////
    // Constants

    private static final int TIC_SIZE = 12;


    ///////////////////////////////////////////////////////////////////////////
	// Methods

	Dimension getMinimumSize()
    {
		Dimension d = new Dimension(0,0);
		if (visible) {
			FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(font);
			int w = 0;
			for( int i = 0; i < labels.length; ++i )
			{
				int label_w = fm.stringWidth( labels[i] );
				if( label_w > w )
					w = label_w;
			}
			// Add a little within the bounds.
			d.width = w + TIC_SIZE;
			// Each label is given one ascent of height.
			d.height = fm.getAscent() * labels.length;
		}
		return d;
	}
	
	void paint(Graphics g)
	{
		if (visible) {
			FontMetrics fm = g.getFontMetrics(font);
			// Set the color and font for drawing
			g.setColor(foreground);
			g.setFont(font);

			// Draw the tic marks and eventual labels.
			int start_x = box.x + TIC_SIZE;
			for( int i = 0; i < labels.length; ++i )
			{
				// Find the center of the tic, in pixels.
				int ticy = box.y + (box.height * i) / Math.max(labels.length-1, 1);
				// Figure out where the lower left corner of the string
				// should be placed.
				int text_y = ticy + fm.getAscent()/2;
				// Print the label
				g.drawString(labels[i], start_x, text_y-1);
				// Draw a tic mark
				g.drawLine(box.x, ticy, start_x-1-2, ticy);
			}
		}
	}
	
}
