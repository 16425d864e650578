/*
 * Draws a push-button image above a text label inside a border on an AWT panel, and each of the
 * three parts paints itself. Mouse press and release swap between the on and off bitmaps, but only
 * while the static ExtPushButton.fEnabled is true. Property setters pass the value to the button,
 * label or border, then lay out and repaint as needed. setBounds never lets the panel shrink below
 * the combined minimum size. The constructor resets the shared static Wrapper border widths to
 * zero, and paint resets them again whenever they are nonzero.
 */
package com.prinofen.widgets;

import com.prinofen.gde.GdeTopPanel;
import com.prinofen.gde.Wrapper;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyEditor;
import java.io.Serializable;

public class ExtPushButtonGui extends Panel implements MouseListener,
		Serializable {
	static final long serialVersionUID = -5801779993384139006L;

	private Border border = new Border();
	private PropertyEditor editor;
	private String sImageSelect = "";
	private ExtButtonLight button = new ExtButtonLight(this);
	private boolean on = false;
	private HLabel label = new HLabel();
	/**
	 * True only between a press and its release; paint shows sImageSelect while it is true and the
	 * off bitmap otherwise.
	 */
	private boolean Off = false;
	/**
	 * When this and GdeTopPanel.bWidgeterror are both true, paint draws Default.png in place of
	 * either bitmap.
	 */
	protected boolean bstatusError = false;
	

	public ExtPushButtonGui() {
		InitWrapper();
		sImageSelect = getOffBitmap();
		setLayout(null);
	}

	/**
	 * A new image loader is made on every paint, and the chosen image is stretched to fill the
	 * button's current box.
	 */
	public void paint(Graphics g) {
		GenericImageLoader loader = new GenericImageLoader();
		Dimension d = getSize();

		if (bstatusError && GdeTopPanel.bWidgeterror) {
			g.drawImage(loader.iDownloadImage("Default.png"), button.box.x,
					button.box.y, button.box.width, button.box.height, this);
		} else {
			if (Off == false) {
				g.drawImage(loader.iDownloadImage(getOffBitmap()), button.box.x,
						button.box.y, button.box.width, button.box.height, this);
			} else {
				g.drawImage(loader.iDownloadImage(sImageSelect), button.box.x,
						button.box.y, button.box.width, button.box.height, this);
			}
		}

		button.paint(g);

		label.paint(g);
		border.paint(g);
		// The static widths are rewritten only when something has set them nonzero since the last
		// reset.
		if (Wrapper.BORDER_WIDTH != 0)
			InitWrapper();
	}

	private void InitWrapper() {
		Wrapper.BORDER_WIDTH = 0;
		Wrapper.BORDER_WIDTH_X2 = 0;
	}

	public void mousePressed(MouseEvent e) {
		if (ExtPushButton.fEnabled == true) {
			sImageSelect = getOnBitmap();
			Off = true;
			repaint();
		}
	}

	public void mouseClicked(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
		if (ExtPushButton.fEnabled == true) {
			sImageSelect = getOffBitmap();
			Off = false;
			repaint();
		}
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	
	/**
	 * Example: with a minimum of 64x50, a request for 30x80 becomes 64x80. The old size is read
	 * before the change, so doLayout runs only when the size really changes.
	 */
	public void setBounds(int x, int y, int width, int height) {
		Dimension old = getSize();

		Dimension minSize = getMinimumSize();
		if (width < minSize.width)
			width = minSize.width;
		if (height < minSize.height)
			height = minSize.height;

		super.setBounds(x, y, width, height);
		if (old.width != width || old.height != height)
			doLayout();
	}

	

	public void setBorderColor(Color c) {
		border.setColor(c);
		repaint();
	}

	
	public Color getBorderColor() {
		return border.getColor();
	}

	
	public void setBorderWidth(int width) {
		border.setWidth(width);
		doLayout();
		repaint();
	}

	
	public int getBorderWidth() {
		return border.getWidth();
	}

	
	public void setOffBitmap(String sBitmap) {
		button.setOffBitmap(sBitmap);
		doLayout();
		repaint();
	}

	
	public String getOffBitmap() {
		return button.getOffBitmap();
	}

	
	public void setOnBitmap(String sBitmap) {
		button.setOnBitmap(sBitmap);
		doLayout();
		repaint();
	}

	
	public String getOnBitmap() {
		return button.getOnBitmap();
	}

	
	public void setLabel(String s) {
		label.setText(s);
		doLayout();
		repaint();
	}

	
	public String getLabel() {
		return label.getText();
	}

	
	public void setLabelColor(Color c) {
		label.setForeground(c);
		repaint();
	}

	
	public Color getLabelColor() {
		return label.getForeground();
	}

	
	public void setLabelFont(Font f) {
		label.setFont(f);
		doLayout();
		repaint();
	}

	
	public Font getLabelFont() {
		return label.getFont();
	}

	
	public void setButtonLabel(String s) {
		button.setButtonLabel(s);
		doLayout();
		repaint();
	}

	
	public String getButtonLabel() {
		return button.getButtonLabel();
	}

	
	public void setButtonForeground(Color c) {
		button.setButtonForeground(c);
		repaint();
	}

	
	public Color getButtonForeground() {
		return button.getButtonForeground();
	}

	
	public void setButtonFont(Font f) {
		button.setButtonFont(f);
		doLayout();
		repaint();
	}

	
	public Font getButtonFont() {
		return button.getButtonFont();
	}

	
	/**
	 * The border's minimum height bw is taken off both width and height, and the rest is split.
	 * For a 100x80 panel with bw 4 and a label 16 high, the button gets (2,2,96,60) and the label
	 * (2,62,96,16).
	 */
	public void doLayout() {
		int buttonH = 0;
		int labelH = 0;
		Dimension d = getSize();
		border.setBounds(new Rectangle(0, 0, d.width, d.height));
		int bw = border.getMinimumSize().height;
		d.width -= bw;
		d.height -= bw;
		labelH = label.getMinimumSize().height;
		buttonH = d.height - labelH;
		int b = bw / 2;
		button.setBounds(new Rectangle(b, b, d.width, buttonH));
		label.setBounds(new Rectangle(b, b + buttonH, d.width, labelH));
	}

	
	/**
	 * Adds 20 pixels to each dimension of the minimum, so 64x50 becomes 84x70.
	 */
	public Dimension getPreferredSize() {
		Dimension d = getMinimumSize();
		d.width += 20;
		d.height += 20;
		return d;
	}

	
	/**
	 * Width is the wider of button and label plus the border width, and height stacks all three. A
	 * 40x30 button, a 60x16 label and a 4x4 border give 64x50.
	 */
	public Dimension getMinimumSize() {
		Dimension bSize = button.getMinimumSize();
		Dimension lSize = label.getMinimumSize();
		Dimension borderSize = border.getMinimumSize();
		int width = bSize.width;
		if (lSize.width > width)
			width = lSize.width;
		width += borderSize.width;
		int height = lSize.height + bSize.height + borderSize.height;
		return new Dimension(width, height);
	}

	
	
}
