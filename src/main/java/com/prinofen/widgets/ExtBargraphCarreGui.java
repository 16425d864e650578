/*
 * Square-framed bargraph whose paint recomputes the fill geometry from the current bar box on
 * every call and hands it to the bar. It then draws the bar under a frame image, or a default
 * image on error, and draws the value text in both cases.
 */
package com.prinofen.widgets;

import com.prinofen.gde.GdeTopPanel;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

/**
 * A ToolBox graphic control used to demonstrate the Bargraph Gui used with GDE.
 */

public class ExtBargraphCarreGui extends ExtBargraph 
{

	private Font font = new Font("SansSerif", Font.PLAIN, 12);
	private int ix = 0, iy = 0, iwidth = 0, iheight = 0;
	private int ixbar = 0, iybar = 0, iwidthbar = 0, iheightbar = 0;
	private int bare = 0 ; 
	
	public ExtBargraphCarreGui()
	{
		super();
	}
	public void paint(Graphics g)
	{
		
		setBargraphDerive(true);
		// bare is the box height scaled by the value's fraction of the bar range; at the maximum
		// it equals box.height.
		bare = (int)((( bar.value - bar.minimum)/ (bar.maximum - bar.minimum)) * bar.box.height);
		ix = bar.box.width / 3  + bar.box.x;
		iy = (int)(bar.box.height / 3.5) +  bar.box.y;
		iwidth = (int)(bar.box.width / 2.6);
		iheight = bar.box.height / 2 ;
		// A MODIFIER POUR PRENDRE EN COMPTE LA POSITION
		ixbar = ix;
		// The fill grows upward from the frame's bottom edge at iy + iheight. For a 130x140 box at
		// the origin with a full value, iy is 40 and iheight is 70, so the fill spans y 40 to 110,
		// the whole frame.
		iybar = iy + iheight - (bare/2);
		iwidthbar = iwidth;
		iheightbar = bare/2 ;
    	//  Set the settings to the bar
		setix(ix); setiy(iy); setiwidth(iwidth); setiheight(iheight); 
      	setixbar(ixbar); setiybar(iybar); setiwidthbar(iwidthbar); setiheightbar(iheightbar); 
		
		GenericImageLoader gimageloader = new GenericImageLoader();
		if(bstatusError && GdeTopPanel.bWidgeterror)
		{
			Image defaultimage = 
				 gimageloader.iDownloadImage("Default.png");
			g.drawImage(defaultimage, bar.box.x, bar.box.y, bar.box.width, bar.box.height,this);
				
		}
		else
		{
			bar.paint(g);
			Image image = 
				 gimageloader.iDownloadImage("Bargraph_carre.png");
			g.drawImage(image, bar.box.x, bar.box.y, bar.box.width, bar.box.height,this);	
		}
		
		//	ECRITURE DE LA VALEUR			
		String contenu = "<"+bar.value+">" ; 
//		Pour comparaison avec le bargraph
     	FontMetrics fm= g.getFontMetrics(font);
		// The text starts four descents left of the box centre, fewer than the other variants, and
		// is clamped to the box's left edge.
		int textx = bar.box.x + (bar.box.width / 2 - 4* fm.getDescent());
		if (textx < bar.box.x)
		{
			textx = bar.box.x;
		}
		int texty = bar.box.y + (bar.box.height+ fm.getHeight())/2 - fm.getDescent();
		g.setColor(Color.black);
		g.drawString(contenu, textx , texty);	
		label.paint(g);
		border.paint(g);
	}
	
}
