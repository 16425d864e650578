package com.prinofen.widgets;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Toolkit;
import java.io.Serializable;

/**
 * Display portion of a digital input or output.
 */

class ExtValveLight implements Runnable, Serializable {
	static final long serialVersionUID = 7654703374185757778L;
	private boolean value;
	private String onWord;
	private Font onFont;
	private String offWord;
	private Font offFont;
	private int flashDelay;
	public boolean fInvert;
	private transient boolean fFlash;
	private transient boolean fPainted;
	private String OffBitmap;
	private String OnBitmap;

	private Color offForegrnd;
	private Color onForegrnd;
	private transient Thread flasher;
	private Component parent;
	public Rectangle box;

	ExtValveLight(Component parent) {
		value = false;
		onWord = "";
		onFont = new Font("SansSerif", Font.PLAIN, 12);
		offWord = "";
		offFont = new Font("SansSerif", Font.PLAIN, 12);
		flashDelay = 0;
		fInvert = false;
		OffBitmap = "VAN_HB1_Off.png";
		OnBitmap = "VAN_HB1_On.png";

		offForegrnd = Color.black;
		onForegrnd = Color.black;
		this.parent = parent;
		box = new Rectangle();
	}

	// compute what size would make us look best?
	Dimension getMinimumSize() {
		int w, h;
		h = Math.max(Toolkit.getDefaultToolkit().getFontMetrics(onFont)
				.getHeight(), Toolkit.getDefaultToolkit().getFontMetrics(
				offFont).getHeight());
		// Width is a fixed 16; height is the taller of the two fonts so either word fits.
		w = 16;
		return new Dimension(w, h);
	}

	void setBounds(Rectangle r) {
		box = r;
	}

	synchronized void setValue(boolean f) {
		
		value = f;
		// force it to paint the right one
		fPainted = false;
	}

	boolean getValue() {
		return value;
	}

	void setOffForeground(Color c) {
		offForegrnd = c;
	}

	Color getOffForeground() {
		return offForegrnd;
	}

	void setOnForeground(Color c) {
		onForegrnd = c;
	}

	Color getOnForeground() {
		return onForegrnd;
	}

	void setOnWord(String s) {
		onWord = s;
	}

	String getOnWord() {
		return onWord;
	}

	void setOnFont(Font f) {
		onFont = f;
	}

	Font getOnFont() {
		return onFont;
	}

	void setOffWord(String s) {
		offWord = s;
	}

	String getOffWord() {
		return offWord;
	}

	void setOffFont(Font f) {
		offFont = f;
	}

	Font getOffFont() {
		return offFont;
	}

	synchronized void setFlashInterval(int n) {
		// 0 turns flashing off; any other value is clamped to 200..2000 ms, so 50 becomes 200, -5
		// becomes 200 and 5000 becomes 2000.
		if (n == 0)
			flashDelay = 0;
		else
			flashDelay = Math.min(Math.max(n, 200), 2000);
		// cause it to update transition state
		fPainted = false;
	}

	int getFlashInterval() {
		return flashDelay;
	}

	synchronized void setInputInverted(boolean b) {
		fInvert = b;
		fPainted = false;
	}

	boolean isInputInverted() {
		return fInvert;
	}

	// /
	// / Bitmap additions

	void setOffBitmap(String s) {
		OffBitmap = s;
	} 

	String getOffBitmap() {
		return OffBitmap;
	} 

	void setOnBitmap(String s) {
		OnBitmap = s;
	} 

	String getOnBitmap() {
		return OnBitmap;
	} 

	/**
	 * Draw the current value into the graphics context.
	 */
	synchronized void paint(Graphics g) {
		// Determine if necessary to start or stop the flasher
		if (flashDelay == 0 && flasher != null) {
			// The flasher is started or stopped lazily here, so a new interval takes effect on the
			// next paint.
			stopFlasher();
		} else if (flashDelay > 0 && flasher == null) {
			flasher = new Thread(this);
			flasher.start();
		}
		boolean ison = (fInvert) ? !value : value; // take either direct or
													// inverted
		Color c = ison ? onForegrnd : offForegrnd;
		String word = ison ? onWord : offWord;
		Font ft = ison ? onFont : offFont;
		boolean fFlashOn = ison ? fFlash : false; // only flash if on
		Shape saveClip = g.getClip();

		// center the text horizontally
		FontMetrics fm = g.getFontMetrics(ft);
		// Text narrower than the box is centred; wider text starts at box.x and is clipped on the
		// right.
		int x = box.x + (box.width - fm.stringWidth(word)) / 2;
		if (x < box.x)
			x = box.x;

		// Baseline centres the font's full height in the box: y 0, height 40, font height 16 and
		// descent 4 give (40+16)/2 - 4 = 24.
		int y = (box.y + (box.height + fm.getHeight()) / 2) - fm.getDescent();

		// force color and font changes
		// While on, the flash phase draws the word in the background colour, so the word blinks.
		g.setColor(fFlashOn ? parent.getBackground() : c);
		g.setFont(ft);
		g.setClip(box);
		g.drawString(word, x, y);

		// Restoring the caller's clip keeps later drawing by the caller unaffected.
		g.setClip(saveClip);

	}

	synchronized void stopFlasher() {
		flasher = null;
		fFlash = false;
		notify();
	}

	public synchronized void run() {
		// force a new paint at the new rate
		fPainted = false;
		while (flasher != null) {
			try {
				
				// wait releases the lock, and the notify in stopFlasher wakes it at once rather
				// than after the full interval.
				wait(flashDelay);
			} catch (InterruptedException e) {
				// do nothing
			}
			if (flasher != null) { // do not flicker during shutdown
				// swap the pseudo-dsplay state
				fFlash = !fFlash;
				// if off, no need to keep painting it
				if ((fInvert ? value : !value) && fPainted)
					continue;
				Graphics g = parent.getGraphics();
				if (g != null) {
					paint(g);
					g.dispose();
				}
				fPainted = true;
			}
		}
	}

}
