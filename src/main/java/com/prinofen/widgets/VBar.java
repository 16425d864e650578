package com.prinofen.widgets;

import com.prinofen.gde.Wrapper;

import java.awt.Dimension;
import java.awt.Graphics;
import java.io.Serializable;

class VBar
    extends Bar
	implements Serializable {

    static final long serialVersionUID = -7121870466158640132L;
    
	/////////////////////////////////////////////////////////////////////////////
    // Class methods
    
    VBar() { super(); }

	Dimension getMinimumSize() {
		return new Dimension(4, 8);
	}
	
	void paint(Graphics g) {
		// Calculate how big the bar should be.
		int barHt = (int)(  (value - minimum) / 
							(maximum - minimum) * 
							(float)(box.height) );

		// Draw the first part of the bar
		g.setColor(background);
		g.fillRect(box.x, box.y, box.width, box.height - barHt);

		// draw the second part of the bar
		g.setColor(barColor());
		// The filled part grows up from the bottom of the box; for value 25 in 0..100 and height
		// 80, barHt is 20 and the fill starts 20 pixels above the bottom.
		g.fillRect(box.x, box.y + box.height - barHt, box.width, barHt);

        // Fixed values for all the bar widgets
        if (Wrapper.BORDER_WIDTH != 4)
            {
             // Painting resets the shared static border width, so any other widget that changed it
             // is forced back to 4 (doubled is 8).
             Wrapper.BORDER_WIDTH = 4; 
             Wrapper.BORDER_WIDTH_X2 = 2 * Wrapper.BORDER_WIDTH;
            }

	}
}
