/*
 * A lightweight AWT component that shows one image above a label, framed by a border. The bitmap
 * property may name a plain image, drawn through GenericImageLoader. It may instead take the form
 * name:path, and then paint fetches the image from BeanBox.getBeanImage with that path and blocks
 * until it loads. doLayout splits the area into the image box and the label row, and paint draws
 * into the box it leaves. Like the push button, it resets the static Wrapper border widths to
 * zero.
 */
package com.prinofen.widgets;

import com.prinofen.gde.BeanBox;
import com.prinofen.gde.GdeInterface;
import com.prinofen.gde.Wrapper;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.io.Serializable;

public class ExtStatic extends Component implements Serializable {
	static final long serialVersionUID = -6188563061754647932L;

	private String sBitmap = "GreenSquare01.png";
	private HLabel label = new HLabel();
	private Border border = new Border();
	private Font font = new Font("SansSerif", Font.PLAIN, 12);
	private Rectangle box = new Rectangle();
	/**
	 * Position of the first colon in the last bitmap string, or -1; paint uses it to choose which
	 * loader to call.
	 */
	private int index = -1;
	private String paths = null;
	private String sImage;
	private transient GdeInterface applet;
	private transient Image ImageFtp;

	public ExtStatic() {
		super();
		InitWrapper();
		super.setForeground(Color.blue);
		super.setFont(new Font("SansSerif", Font.PLAIN, 14));
	}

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

	public void setForeground(Color c) {
		super.setForeground(c);
		repaint();
	}

	public void setFont(Font f) {
		super.setFont(f);
		repaint();
	}

	public void setLabel(String s) {
		label.setText(s);
		doLayout();
		repaint();
	}

	public String getLabel() {
		return label.getText();
	}

	/**
	 * Example: "Valve.png: images" gives index 9 and path "images". A string without a colon sets
	 * index back to -1 and leaves the stored path as it was.
	 */
	public void setBitmap(String sBitmap) {
		index = sBitmap.indexOf(":");
		if (index != -1) {
			paths = sBitmap.substring(index + 1, sBitmap.length()).trim();
			setPath(paths);
		}
		this.sBitmap = sBitmap;
		doLayout();
		repaint();
	}

	/**
	 * Returns the trimmed text before the colon, so "Valve.png: images" yields "Valve.png", and it
	 * also overwrites index. The string must contain a colon, which paint ensures by calling this
	 * only when index is not -1.
	 */
	public String setimage(String s) {
		index = s.indexOf(":");
		sImage = s.substring(0, index).trim();
		return sImage;
	}

	public String getBitmap() {
		return sBitmap;
	}

	private String getPath() {
		return paths;
	}

	private void setPath(String p) {
		this.paths = p;
	}

	/**
	 * Ignores the minimum and always asks for 40x40, while setBounds enforces only 10x10.
	 */
	public Dimension getPreferredSize() {
		Dimension d = getMinimumSize();
		d.width = 40;
		d.height = 40;
		return d;
	}

	public Dimension getMinimumSize() {
		return new Dimension(10, 10);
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

	/**
	 * Splits the area the same way as the push button: the border's minimum height comes off both
	 * dimensions, the label keeps its minimum height at the bottom, and box takes the rest.
	 */
	public void doLayout() {
		int boxH = 0;
		int labelH = 0;
		Dimension d = getSize();
		border.setBounds(new Rectangle(0, 0, d.width, d.height));
		int bw = border.getMinimumSize().height;
		d.width -= bw;
		d.height -= bw;
		labelH = label.getMinimumSize().height;
		boxH = d.height - labelH;
		int b = bw / 2;
		box = new Rectangle(b, b, d.width, boxH);
		label.setBounds(new Rectangle(b, b + boxH, d.width, labelH));
	}

	private void InitWrapper() {
		Wrapper.BORDER_WIDTH = 0;
		Wrapper.BORDER_WIDTH_X2 = 0 * 2;
	}

	/**
	 * The box is filled with the background colour first, so any uncovered part of the image area
	 * shows that colour.
	 */
	public void paint(Graphics g) {
		g.setColor(getBackground());
		g.fillRect(box.x, box.y, box.width, box.height);

		GenericImageLoader gimg = new GenericImageLoader();
		Dimension d = getSize();
		FontMetrics fm = g.getFontMetrics(getFont());

		int halfX = box.x + box.width / 2;
		if (halfX < box.x)
			halfX = box.x;

		int startY = box.y + (box.height + fm.getHeight()) / 2
				- fm.getDescent();

		String image = getBitmap();

		if (index != -1) {
			ImageFtp = BeanBox.getBeanImage(setimage(image), getPath());
			MediaTracker mt = new MediaTracker(this);
			mt.addImage(ImageFtp, 0);

			try {
				// Blocks the painting thread until the image loads. If interrupted, it only prints
				// a message and draws whatever has arrived.
				mt.waitForAll();
			} catch (InterruptedException e) {
				System.out.print("error downloading class");
			}
			g.drawImage(ImageFtp, box.x, box.y, box.width, box.height, this);
		} else {
			g.drawImage(gimg.iDownloadImage(image), box.x, box.y, box.width,
					box.height, this);
		}

		label.paint(g);
		border.paint(g);

		if (Wrapper.BORDER_WIDTH != 0)
			InitWrapper();
	}

}
