package com.prinofen.widgets;

import com.prinofen.gde.Wrapper;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.io.Serializable;

public class VIndicatorGui 
	extends IndicatorGui  implements Serializable {
	
    static final long serialVersionUID = 3770182818859628804L;

	/////////////////////////////////////////////////////////////////////////////
    // Composed Data
    
    /** The scale widget **/
    private VScale scale;
    /** The indicator bar widget **/
    private VBar bar;
    
    /* Constructor */
    public VIndicatorGui(){
        super();
        // Runs before the sub widgets are built so the border width they lay out against is
        // already 4.
        InitWrapper();
        // Create the sub widgets
        scale = new VScale(false);
        bar = new VBar();
        // Set the range for the scale
        scale.setMinimum( bar.getMinimum() );
        scale.setMaximum( bar.getMaximum() );
    }

    Scale getScale() { return scale; }
    
    // Fixed values for all Vertical Indicators
    private void InitWrapper() {
        // If the fixed values were initialized by something else,
        // those values should be fixed.
        Wrapper.BORDER_WIDTH = 4;
        Wrapper.BORDER_WIDTH_X2 = 2 * Wrapper.BORDER_WIDTH;
    }
    
    Bar getBar() { return bar; }
    
	// Precision property
	public void setPrecision(int p)
	{
		scale.setPrecision(p);
		doLayout();
		repaint();
	}
	public int getPrecision()
	{ return scale.getPrecision(); }
    
    /* Lay out the GUI components */
    public void doLayout() {
        // Get the size available
        Dimension size = getSize();
        // Give the size to the border, and get it's inner size
        border.setBounds( new Rectangle(0,0, size.width, size.height) );
        // The border's minimum height is taken as its total thickness on both sides, so each child
        // is offset by half of it.
        int bw = border.getMinimumSize().height;
        size.width -= bw;
        size.height -= bw;
        // What size preferences do our children have?
        int scale_w = scale.getMinimumSize().width;
        int label_h = label.getMinimumSize().height;
        // Calculate the inner bounds
        int w = size.width - scale_w;
        int h = size.height - label_h;
        // Set the bounds for the children
        bar.setBounds(new Rectangle( bw/2, bw/2, w, h));
        scale.setBounds(new Rectangle( bw/2 + w, bw/2, scale_w, h));
        label.setBounds(new Rectangle( bw/2, bw/2 + h, size.width, label_h));
    }
    
    public Dimension getPreferredSize()
    {
    	Dimension pref = this.getMinimumSize();
    	// Make the indicator a little bigger than the minimum, otherwise
    	// the scale will not show up well on screen.
    	pref.width += 12;
    	// For a 40x60 minimum, the preferred size is 52x160.
    	pref.height += 100;
    	return pref;
    }
    
    /* Minimum size combined from the children and the border */
    public Dimension getMinimumSize() {
        // Find out what are children want to be.
        Dimension scale_size = scale.getMinimumSize();
        Dimension bar_size = bar.getMinimumSize();
        Dimension label_size = label.getMinimumSize();
        Dimension border_size = border.getMinimumSize();
        // Combine the two.
        int width = scale_size.width + bar_size.width;
        if( label_size.width > width )
        	width = label_size.width;
        width += border_size.width;
        int height = scale_size.height;
        if( bar_size.height > height )
        	height = bar_size.height;
        height += label_size.height + border_size.height;
        return new Dimension(width, height);
    }

}
