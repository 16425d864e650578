package com.prinofen.widgets;

import com.prinofen.gde.GdeTopPanel;
import com.prinofen.gde.Wrapper;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.Serializable;

/**
 * Gui portion of a digital input or output.
 */

public class ExtValveGui extends Canvas implements Serializable {
	static final long serialVersionUID = 7357755647632411575L;
	private boolean on;
	private Border border;
	public ExtValveLight display; // base on/off display, and flasher
	private HLabel label; // label at end

	protected boolean bstatusError = false;

	/**
	 * Construct a default instance
	 */
	public ExtValveGui() {
		InitWrapper();
		border = new Border();
		display = new ExtValveLight(this);
		label = new HLabel();
	}

	public void paint(Graphics g) {
		  GenericImageLoader loader = new GenericImageLoader();
	      // The bitmap follows the displayed state, so with inversion a true value draws the off
	      // bitmap.
	      on = (display.fInvert) ? !display.getValue() : display.getValue();
	      // The error bitmap takes priority over the on and off bitmaps, but only while the
	      // panel-wide widget error flag is also set. bstatusError is protected so that subclasses
	      // can set it.
	      if (bstatusError && GdeTopPanel.bWidgeterror == true)
	      {      	         
	         g.drawImage(loader.iDownloadImage("Default.png"), display.box.x,display.box.y, display.box.width,display.box.height, this);
	      
	      }
	      else if(on)
	      {
	         g.drawImage(loader.iDownloadImage(getOnBitmap()), display.box.x,
	               display.box.y, display.box.width,display.box.height, this);
	      }
	      else if(!on)
	      {
	    	  
	    	
	    	  g.drawImage(loader.iDownloadImage(getOffBitmap()), display.box.x,display.box.y, display.box.width,display.box.height, this);
	      }

			// Text, label and border are drawn after the bitmap so they sit on top of it.
			display.paint(g);
			label.paint(g);
			border.paint(g);
			// Wrapper's border widths are static and shared, so they are set back to zero whenever
			// other code has changed them since the last check.
			if(Wrapper.BORDER_WIDTH != 0)
				InitWrapper();
	}

	private void InitWrapper() {
		Wrapper.BORDER_WIDTH = 0;
		Wrapper.BORDER_WIDTH_X2 = 0;
	}

	/**
	 * Overriden to enforce a minimum size.
	 */
	public void setBounds(int x, int y, int width, int height) {
		// The old size is taken before super.setBounds so layout reruns only when width or height
		// changes; a pure move skips doLayout.
		Dimension oldSize = getSize();
		Dimension minSize = getMinimumSize();
		if (width < minSize.width)
			width = minSize.width;
		if (height < minSize.height)
			height = minSize.height;
		super.setBounds(x, y, width, height);
		if ((oldSize.width != width) || (oldSize.height != height))
			doLayout();
	}

	/**
	 * Set the current value.
	 */
	public void setValue(long value) { 
		// Any nonzero value counts as on, so 2 and -1 both show the on state.
		display.setValue(value != 0);
		
		// The widget is cleared and redrawn at once, bitmap and word, so the new word never lands
		// on the old one. getGraphics gives null until the component is displayable, and then
		// nothing is drawn.
		Graphics g = this.getGraphics();
		if (g != null) {
			
			update(g);
			g.dispose();
			
		}
	}

	/**
	 * Get the current value.
	 */
	public long getValue() {
		return display.getValue() ? 1 : 0;
	}

	/**
	 * The label.
	 */
	public void setLabel(String lbl) {
		label.setText(lbl);
		doLayout();
		repaint();
	}

	/**
	 * Returns the label.
	 */
	public String getLabel() {
		return label.getText();
	}

	/**
	 * The label color.
	 */
	public void setLabelColor(Color c) {
		label.setForeground(c);
		repaint();
	}

	/**
	 * Returns the label color.
	 */
	public Color getLabelColor() {
		return label.getForeground();
	}

	/**
	 * The label font.
	 */
	public void setLabelFont(Font f) {
		label.setFont(f);
		doLayout();
		repaint();
	}

	/**
	 * Returns the label font.
	 */
	public Font getLabelFont() {
		return label.getFont();
	}

	/**
	 * The color for the OFF state.
	 */
	public void setOffWordForeground(Color c) {
		display.setOffForeground(c);
		repaint();
	}

	/**
	 * Returns the color for the OFF state.
	 */
	public Color getOffWordForeground() {
		return display.getOffForeground();
	}

	/**
	 * The color for the ON state.
	 */
	public void setOnWordForeground(Color c) {
		display.setOnForeground(c);
		repaint();
	}

	/**
	 * Returns the color for the ON state.
	 */
	public Color getOnWordForeground() {
		return display.getOnForeground();
	}

	/**
	 * The word to display for the OFF state.
	 */
	public void setOffWord(String s) {
		display.setOffWord(s);
		doLayout();
		repaint();
	}

	/**
	 * Returns the word to display for the OFF state.
	 */
	public String getOffWord() {
		return display.getOffWord();
	}

	/**
	 * The font to use for the OFF word.
	 */
	public void setOffWordFont(Font f) {
		display.setOffFont(f);
		doLayout();
		repaint();
	}

	/**
	 * Returns the font to use for the OFF word.
	 */
	public Font getOffWordFont() {
		return display.getOffFont();
	}

	/**
	 * The word to display for the ON state.
	 */
	public void setOnWord(String s) {
		display.setOnWord(s);
		doLayout();
		repaint();
	}

	/**
	 * Returns the word to display for the ON state.
	 */
	public String getOnWord() {
		return display.getOnWord();
	}

	/**
	 * The font to use for the ON word.
	 */
	public void setOnWordFont(Font f) {
		display.setOnFont(f);
		doLayout();
		repaint();
	}

	/**
	 * Returns the font to use for the ON word.
	 */
	public Font getOnWordFont() {
		return display.getOnFont();
	}

	/**
	 * The time (in ms) to leave the words on before changing to the other.
	 */
	public void setFlashInterval(int n) {
		display.setFlashInterval(n);
		repaint();
	}

	/**
	 * Returns the time (in ms) to leave the words on before changing to the
	 * other.
	 */
	public int getFlashInterval() {
		return display.getFlashInterval();
	}

	/**
	 * Off Bitmap name
	 */
	public void setOffBitmap(String s) {

		display.setOffBitmap(s);
		doLayout();
		repaint();
	} 

	/**
	 * Get Off bitmap name
	 */
	public String getOffBitmap() {
		return display.getOffBitmap();
	}  

	/**
	 * On Bitmap name
	 */
	public void setOnBitmap(String s) {

		display.setOnBitmap(s);
		doLayout();
		repaint();
	}   

	/**
	 * Get On bitmap name
	 */
	public String getOnBitmap() {
		return display.getOnBitmap();
	}   

	/**
	 * Whether to display the input inverted.
	 */
	public void setInputInverted(boolean b) {
		display.setInputInverted(b);
		repaint();
	}

	/**
	 * Returns whether the input is inverted. Inverting the inpt has the effect
	 * of inverting the input from the plc.
	 */
	public boolean isInputInverted() {
		return display.isInputInverted();
	}

	/**
	 * Set border color.
	 */
	public void setBorderColor(Color c) {
		border.setColor(c);
		repaint();
	}

	/**
	 * Returns border color.
	 */
	public Color getBorderColor() {
		return border.getColor();
	}

	/**
	 * Set border width.
	 */
	public void setBorderWidth(int n) {
		border.setWidth(n);
		doLayout();
		repaint();
	}

	/**
	 * Returns border width.
	 */
	public int getBorderWidth() {
		return border.getWidth();
	}

	//
	// Component overrides.
	//

	public void doLayout() {
		// Display is stacked over label inside the border inset, using the border's minimum height
		// as the inset on both axes. Example: size 100x60, inset 4, label height 15 gives display
		// at (2,2) 96x41 and label at (2,43) 96x15.
		Dimension size = getSize();
		border.setBounds(new Rectangle(0, 0, size.width, size.height));

		// allow for border and spacing
		int borderWidth = border.getMinimumSize().height;
		size.width -= borderWidth;
		size.height -= borderWidth;

		// the label always gets its minimum size
		int labelSpace = label.getMinimumSize().height;
		size.height -= labelSpace;
		display.setBounds(new Rectangle(borderWidth / 2, borderWidth / 2, size.width, size.height));
		label.setBounds(new Rectangle(borderWidth / 2, borderWidth / 2 + size.height, size.width, labelSpace));
	}

	public Dimension getPreferredSize() {
		
		// Preferred size is the minimum plus 20 pixels each way.
		Dimension d = getMinimumSize();
		d.width += 20;
		d.height += 20;
		
		return d;
	}  

	public Dimension getMinimumSize() {
		Dimension displaySize = display.getMinimumSize();
		Dimension labelSize = label.getMinimumSize();
		Dimension borderSize = border.getMinimumSize();
		// Width is the wider of display and label plus the border; heights add because the parts
		// are stacked.
		int width = displaySize.width;
		if (labelSize.width > width)
			width = labelSize.width;
		width += borderSize.width;
		int height = labelSize.height + displaySize.height + borderSize.height;
		return new Dimension(width, height);
	}

	public void removeNotify() {
		// Stopping the flasher first ends its thread so it no longer paints through getGraphics
		// once the peer is gone.
		display.stopFlasher();
		super.removeNotify();
	}
}
