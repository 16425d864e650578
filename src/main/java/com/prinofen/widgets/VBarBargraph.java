/*
 * Draws a vertical bar graph: paint scales the current value between minimum and maximum to a
 * pixel height, fills a background rectangle and a bottom-aligned bar inside it, then prints the
 * value in angle brackets. By default paint derives all rectangle geometry from the box on every
 * call; when the derive flag is set, it instead uses whatever the setters stored and draws no
 * text.
 */
package com.prinofen.widgets;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.io.Serializable;

class VBarBargraph
    extends Bar
    implements Serializable {

/////////////////////////////////////////////////////////////////////////////
// Data

    private Font font = new Font("SansSerif", Font.PLAIN, 12);

	static final long serialVersionUID = -7121870466158640132L;
	
    /**
     * When true, paint keeps the geometry fields as set through the setters and skips the value
     * text.
     */
    boolean bBargraphderive = false;
    private int ix = 0;
    private int iy = 0;
    private int iwidth = 0;
    private int iheight = 0;
    private int ixbar = 0;
    private int iybar = 0;
    private int iwidthbar = 0;
    private int iheightbar = 0;
    /**
     * Full-scale bar height from the last paint; only half of it is drawn, so a value at maximum
     * fills exactly the background rectangle's height.
     */
    protected int bar = 0;

	VBarBargraph() { super(); }

	Dimension getMinimumSize()
    {
		return new Dimension(4, 8);
	}
	
	public void setBargraphDerive(boolean derive)
	    {bBargraphderive = derive;}

    boolean getBargraphDerive()
            {return bBargraphderive;}

	public void setix(int x)
	    {ix = x;}

    int getix()
            {return ix;} 

	public void setiy(int y)
	    {iy = y;}

    int getiy()
            {return iy;} 

    public void setiwidth(int width)
	    {iwidth = width;}

    int getiwidth()
            {return iwidth;} 

    public void setiheight(int height)
	    {iheight = height;}

    int getiheight()
            {return iheight;} 

    public void setixbar(int x)
	    {ixbar = x;}

    int getixbar()
            {return ixbar;} 

	public void setiybar(int y)
	    {iybar = y;}

    int getiybar()
            {return iybar;} 

    public void setiwidthbar(int width)
	    {iwidthbar = width;}

    int getiwidthbar()
            {return iwidthbar;} 

    public void setiheightbar(int height)
	    {iheightbar = height;}

    int getiheightbar()
            {return iheightbar;} 

	void paint(Graphics g) {
		// Calculate how big the bar should be.
	     bar = (int)(  (value - minimum) /
				   (maximum - minimum) *
				   (float)(box.height) );

		// Example: box 0,0,90x140 with value 50 in 0..100 gives bar 70, a background rectangle at
		// 30,20 of 30x70, and a bar at y 55 of height 35, filling its lower half.
		if (!bBargraphderive) {
		  // choix des differentes dimensions de la carre                                                                
		    ix = box.width/3 + box.x;
			iy = box.height/7 + box.y;
			iwidth  = box.width/3;
			iheight  =  box.height/2;
			ixbar = ix;
			// Subtracting the drawn height from the rectangle's bottom keeps the bar growing
			// upward from the base.
			iybar = iy+iheight-bar/2; 
			iwidthbar = iwidth;
			iheightbar = bar/2;
		}

		// Draw the first part of the bordure
		g.setColor(background);
		g.fillRect(ix,iy, iwidth, iheight);

		// draw the second part of the bar
		g.setColor(barColor());
		g.fillRect(ixbar, iybar,iwidthbar,iheightbar);

        // Affichage de la valeur du bargraph
        //  Si carre calcule à partir de bargraph
        if (!bBargraphderive){
            String message = "<" + value + ">";
            FontMetrics fm = g.getFontMetrics(font);
            // Starts five descents left of the box centre, clamped so the text never begins left
            // of the box.
            int x1 = box.x + box.width/2 - 5*fm.getDescent();
            if (x1 < box.x)
               x1 = box.x;
            int y1 = box.y + (box.height + fm.getHeight())/2 - 4*fm.getDescent();
            g.setColor(Color.black);
            g.drawString(message, x1, y1);
        }
	}

	
}
