/*
 * Base drawing layer for the bargraph controls: it owns the bar and a scale and lays the bar out
 * above a label inside a border. paint draws the bar with a frame image over it. When bstatusError
 * and the panel's widget-error flag are both set, it draws a default image and the value as text
 * instead. Geometry setters pass straight through to the bar. The static Wrapper border widths,
 * shared by all instances, are forced to zero.
 */
package com.prinofen.widgets;

import com.prinofen.gde.GdeTopPanel;
import com.prinofen.gde.Wrapper;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.io.Serializable;

/**
 * A ToolBox graphic control used to demonstrate the Bargraph Gui used with GDE.
 */

public class ExtBargraphGui extends IndicatorGui implements Serializable 
{
	static final long serialVersionUID = -5004871052658539372L;
	protected VScale scale;
    protected VBarBargraph bar;
	private Font font = new Font("SansSerif", Font.PLAIN, 12);
	public int ix = 5;
    
  /**
   * Constructor
   *
   */
  public ExtBargraphGui()
  {
	  scale = new VScale(false);
	  bar = new VBarBargraph();
	  // Zeroes the static Wrapper border widths before any layout; paint zeroes them again
	  // whenever it finds them nonzero.
	  InitWrapper();
	  scale.setMinimum(bar.getMinimum());
	  scale.setMaximum(bar.getMaximum());
	}
  
  /**
   * Written by ExtBargraph.isErrorStatus; paint only reads it.
   */
  protected boolean bstatusError = false;
  
  public void paint(Graphics g)
  {
		GenericImageLoader gimageloader = new GenericImageLoader();
		if(bstatusError && GdeTopPanel.bWidgeterror)
		{
			Image defaultimage = 
				gimageloader.iDownloadImage("Default.png");
			g.drawImage(defaultimage, bar.box.x, bar.box.y, bar.box.width, bar.box.height,this);
		String contenu = "<"+bar.value+">" ; 
//		Pour comparaison avec le bargraph
     	FontMetrics fm= g.getFontMetrics(font);
		// The text starts seven descents left of the box centre and never left of the box edge.
		// texty centres the text height: box y 0 and height 100, with font height 15 and descent
		// 3, gives a baseline at 54.
		int textx = bar.box.x + (bar.box.width / 2 - 7* fm.getDescent());
		if (textx < bar.box.x)
		{
			textx = bar.box.x;
		}
		int texty = bar.box.y + (bar.box.height+ fm.getHeight())/2 - fm.getDescent();
		g.setColor(Color.black);
		g.drawString(contenu, textx , texty);	
		}
		else
		{
			bar.paint(g);
			
			Image image = 
				gimageloader.iDownloadImage("Bargraph.png");
			// Drawn after the bar, so the frame image lies on top of it in the same box.
			g.drawImage(image, bar.box.x, bar.box.y, bar.box.width, bar.box.height,this);
			
		}

		label.paint(g);
		border.paint(g);
		if (Wrapper.BORDER_WIDTH!=0 ) InitWrapper();
	}

	private void InitWrapper() {
		Wrapper.BORDER_WIDTH=0;
		Wrapper.BORDER_WIDTH_X2=0;
	}
  Scale getScale()
  {
    return scale;
  }

  Bar getBar()
  {
    return bar;
  }

  /**
   * Sets the number of significant digits displayed.
   */
  public void setPrecision(int p)
  {
    scale.setPrecision(p);
    doLayout();
    repaint();
  }

  /**
   * Returns the number of significant digits displayed.
   */
  public int getPrecision()
  {
    return scale.getPrecision();
  }

  public void doLayout()
  {
    Dimension myplace = getSize();
    border.setBounds(new Rectangle(0, 0, myplace.width, myplace.height));
    // The border's minimum height is the inset on both axes, split evenly between the two sides.
    // For example, a 100x200 component with inset 4 and a 20-high label puts the bar at (2, 2, 96,
    // 176) and the label at (2, 178, 96, 20). The scale gets no bounds here.
    int inset = border.getMinimumSize().height;
    myplace.width -= inset;
    myplace.height -= inset;

	int labelh = label.getMinimumSize().height;
	int barh = myplace.height  - (labelh);
    bar.setBounds(new Rectangle(inset/2, inset/2, myplace.width, barh));
    label.setBounds(new Rectangle(inset/2, inset/2 + (barh), myplace.width, labelh));
  }

  public java.awt.Dimension getPreferredSize()
  {
    java.awt.Dimension d = getMinimumSize();
    d.width += 60;
    d.height += 90;
    return d;
  }

  public java.awt.Dimension getMinimumSize()
  {
    java.awt.Dimension s = scale.getMinimumSize();
    java.awt.Dimension b = bar.getMinimumSize();
    java.awt.Dimension l = label.getMinimumSize();
    java.awt.Dimension o = border.getMinimumSize();
    // Width is the scale plus the bar, or the label if wider, plus the border. Height is the
    // taller of scale and bar, plus the border and the label.
    int w = s.width + b.width;
    if (l.width > w)
      w = l.width;
    w += o.width;
    int h = s.height;
    if (b.height > h)
      h = b.height;
    h += o.height + l.height;

    return new java.awt.Dimension(w, h);
  }
	/**
	 * This and the geometry setters below pass values to the bar without checks; the square and
	 * striped paint methods call them on every paint.
	 */
	public void setBargraphDerive(boolean bderivedefined)
	{
		bar.setBargraphDerive(bderivedefined);
	}
	boolean getBargraphDerive()
	{
		return bar.getBargraphDerive() ;  
	}
	//position
	public void setix(int ix_dessin)
	{
		bar.setix(ix_dessin);	
	}
	int getix()
	{
		return bar.getix();
	}
	public void setiy(int iy_dessin)
	{
		bar.setiy(iy_dessin);	
	}
	int getiy()
	{
		return bar.getiy();
	}
	//width
	public void setiwidth(int iwidth_dessin)
	{
		bar.setiwidth(iwidth_dessin);	
	}
	int getiwidth()
	{
		return bar.getiwidth();
	}
	//height
	public void setiheight(int iheight_dessin)
	{
		bar.setiheight(iheight_dessin);	
	}
	int getiheight()
	{
		return bar.getiheight();
	}
		//position du bargraph
	public void setixbar(int ix_barre)
	{
		bar.setixbar(ix_barre);	
	}
	int getixbar()
	{
		return bar.getixbar();
	}
	public void setiybar(int iy_barre)
	{
		bar.setiybar(iy_barre);	
	}
	int getiybar()
	{
		return bar.getiybar();
	}
	//width
	public void setiwidthbar(int iwidth_barre)
	{
		bar.setiwidthbar(iwidth_barre);	
	}
	int getiwidthbar()
	{
		return bar.getiwidthbar();
	}
	//height
	public void setiheightbar(int iheight_barre)
	{
		bar.setiheightbar(iheight_barre);
	}
	int getiheightbar()
	{
		return bar.getiheightbar();
	}



  
  
}
