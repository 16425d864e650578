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

/**
 * ExtButtonLight<br>
 * 
 * The ExtButtonLight class support the "look" of the ExtButtonLight bean. It is 
 * not a bean and encapsulates no behavior except drawing the button.
 * 
 * Supported properties:
 *  - Colour of label
 *  - Label of button
 *  - Font of label text
 *  - Size of button
 *  - OffBitmap
 *  - OnBitmap
 */
class ExtButtonLight implements Serializable
{
	/**
	 * Fixed so serialized ExtButtonLight state stays readable after edits; changing it makes older
	 * serialized data fail to load.
	 */
	static final long serialVersionUID = 6699090239910173847L;
	 
	private String OffBitmap="GreenButton05_Off.png";
	private String OnBitmap="GreenButton05_On.png";
	private Font WordFont = new Font( "SansSerif", Font.PLAIN, 12);					
	/**
	 * paint() reads this rectangle on every call, and setBounds replaces it, so the reference is
	 * shared and not copied.
	 */
	public Rectangle box = new Rectangle();	 
	private Component parent;						
	private Color Foregrnd  = Color.black ;
	private String ButtonLabel = "";
	/**
	 * The parent is only stored; drawing uses the Graphics passed to paint().
	 */
	ExtButtonLight(Component aParent)
	{
		parent = aParent;
	}
	/**
	* Returns the minimum size of the ExtButtonLight,
	* based upon the current font size.
	* @return Dimension the minimum size of the button. 
	*/
	Dimension getMinimumSize()
	{
		// The width is a fixed 16 pixels and only the height follows the font: 12-point SansSerif
		// gives the font's line height, whatever the label.
		final int MinimumWidth = 16;
		FontMetrics FM  =(Toolkit.getDefaultToolkit()).getFontMetrics(WordFont);
		int nHeight =FM.getHeight();
		return new Dimension(MinimumWidth, nHeight);
	}

	/**
	* Sets the name of the bitmap for the mouse_off state
	* @param sOffBitmap The bitmap name
	*/
	void setOffBitmap( String sOffBitmap)
	{
		OffBitmap = sOffBitmap;
	}

	/**
	* Returns the name of the bitmap for the mouse_off state
	* @return String The bitmap name
	*/
	String getOffBitmap( )
	{
		return OffBitmap;
	}

	/**
	* Sets the name of the bitmap for the mouse_on state
	* @param sOnBitmap The bitmap name
	*/
	void setOnBitmap( String sOnBitmap)
	{
		OnBitmap = sOnBitmap;
	}
	
	/**
	* Returns the name of the bitmap for the mouse_on state
	* @return String The bitmap name
	*/
	String getOnBitmap( )
	{
		return OnBitmap;
	}
 
	/**
	* Sets the Foregrnd .<br>
	* @param aColorFG The new Foregrnd.
	*/
	void setButtonForeground( Color aColorFG)
	{
		 Foregrnd   = aColorFG;
	}
	
	/**
	* Returns the Foregrnd . 
	* @return Color The current Foregrnd . 
	*/
	Color getButtonForeground( )
	{
		return Foregrnd ;
	}
	
	/**
	* Sets the button label. (the word)
	* @param aButtonLabel String the new label or word in the button.
	*/
	void setButtonLabel( String aButtonLabel)
	{
		ButtonLabel = aButtonLabel;
	}
	/**
	* returns the button label.
	* @return String the current (word) in the button
	*/
	String getButtonLabel( )
	{
		return ButtonLabel ;
	}
	/**
	* sets (or change) the font of the label (word).
	* @param aWordFont The font.
	*/
	void setButtonFont( Font  aWordFont)
	{
		 WordFont  = aWordFont;
	}
	/**
	* returns the (word) label's font 
	* @return Font The font of the label's word.
	*/
	Font getButtonFont( )
	{
		return WordFont ;
	}
	void setBounds(Rectangle abox)
	{
		box = abox;
	}
/** 
 * paint the button with label.
 *  
 * @param  g Graphics context 
 *  
 */ 
	void paint(Graphics g) 
	{
	 
		Color lcFG=Foregrnd  ;
		String lcLabel=ButtonLabel ;
		Font lcFont=WordFont  ;
		FontMetrics fm = g.getFontMetrics( lcFont );
		// Centres the label horizontally: a 100-wide box with a 40-pixel label gives box.x + 30.
		int nTop, nLeft = box.x + ((box.width - fm.stringWidth( lcLabel)) / 2); 
       	// A label wider than the box would give a negative offset, so it is clamped to start at
       	// the left edge and overflow only to the right.
       	if (nLeft < box.x) nLeft = box.x; 
	 	// Centres the text line vertically and moves from its bottom to the baseline by the
	 	// descent: box 40 high, font height 16, descent 4 gives box.y + 24.
	 	nTop = box.y+ (box.height+fm.getHeight()) /2 - fm.getDescent() ;
		g.setColor(lcFG); 
       	g.setFont(lcFont); 
		g.drawString(lcLabel, nLeft, nTop ); 
		
	}
}
