/*
 * Draws an indicator lamp in a rectangle of a parent component, showing the word, font and colours
 * of its on or off state, where input inversion swaps which state counts as on. paint also manages
 * a flasher thread: it starts one when a flash interval is set and none runs, and stops it once
 * the interval is back at zero. The thread waits one interval on the Light's own monitor, toggles
 * the flash phase and repaints through the parent. The synchronized methods share that monitor,
 * and fPainted lets the thread skip repainting an off light that is already drawn.
 */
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

class Light implements Runnable, Serializable {

    static final long serialVersionUID = 7654703374185757778L;

    /**
     * Shape ids for setShape; any other id is drawn as a rectangle.
     */
    static final int
        RECT_LIGHT = 0, RNDRECT_LIGHT = 1, OVAL_LIGHT = 2, CIRCLE_LIGHT = 3,
    N_LIGHT = 4;

    private boolean
        value = false, fInvert = false;
    private String
        onWord = "", offWord = "";
    private Color
        onForegrnd = Color.black, onBackgrnd  = Color.green,
        offForegrnd = Color.black, offBackgrnd = Color.red;
    private Rectangle
        box = new Rectangle();
    private Font
        onFont = new Font("SansSerif", Font.PLAIN, 12),
        offFont = new Font("SansSerif", Font.PLAIN, 12);
    /**
     * Zero means a steady light; setFlashInterval keeps any other value between 200 and 2000 ms.
     */
    private int
        idShape = RECT_LIGHT,
        flashDelay = 0;					// milliseconds between states
    private Component
        parent;
    /**
     * Setting this to null is the stop signal that the flasher loop checks.
     */
    private transient Thread
        flasher;
    /**
     * fFlash true swaps the fill and text colours of an on light; fPainted records that the
     * flasher has drawn the current state.
     */
    private transient boolean
        fFlash, fPainted;

    Light(Component parent) {
        this.parent = parent;
    }

    Dimension getMinimumSize() {
        int h = Math.max(Toolkit.getDefaultToolkit().getFontMetrics(onFont).getHeight(),
                Toolkit.getDefaultToolkit().getFontMetrics(offFont).getHeight());
        return new Dimension(16, h);
    }

    void setBounds(Rectangle bounds) {
        // Keeps the caller's Rectangle object itself, so later changes to that object move the
        // light.
        box = bounds;
    }

    synchronized void setValue(boolean value) {
        this.value = value;
        fPainted = false;
    }

    boolean getValue() {
        return value;
    }

    void setOnWord(String word) {
        onWord = word;
    }

    String getOnWord() {
        return onWord;
    }

    void setOnForeground(Color onForegrnd) {
        this.onForegrnd = onForegrnd;
    }

    Color getOnForeground() {
        return onForegrnd;
    }

    void setOnBackground(Color onBackgrnd) {
        this.onBackgrnd = onBackgrnd;
    }

    Color getOnBackground() {
        return onBackgrnd;
    }

    void setOnFont(Font font) {
        onFont = font;
    }

    Font getOnFont() {
        return onFont;
    }

    void setOffWord(String word) {
        offWord = word;
    }

    String getOffWord() {
        return offWord;
    }

    void setOffForeground(Color offForegrnd) {
        this.offForegrnd = offForegrnd;
    }

    Color getOffForeground() {
        return offForegrnd;
    }

    void setOffBackground(Color offBackgrnd) {
        this.offBackgrnd = offBackgrnd;
    }

    Color getOffBackground() {
        return offBackgrnd;
    }

    void setOffFont(Font font) {
        offFont = font;
    }

    Font getOffFont() {
        return offFont;
    }

    synchronized void setFlashInterval(int flashDelay) {
        // Examples: 50 becomes 200, 5000 becomes 2000 and any negative value becomes 200.
        if (flashDelay == 0)		// user wants instant lights
            this.flashDelay = 0;
        else
        // flashing is kept between 1/5th second and 2 seconds
            this.flashDelay = Math.min(Math.max(flashDelay, 200), 2000);
        fPainted = false;			// so flasher won't waste time painting twice
    }

    int getFlashInterval() {
        return flashDelay;
    }

    void setShape(int idShape) {
        this.idShape = idShape;
    }

    int getShape() {
        return idShape;
    }

    synchronized void setInputInverted(boolean fInvert) {
        this.fInvert = fInvert;
        fPainted = false;			// definitely have to notice the change
    }

    boolean isInputInverted() {
        return fInvert;
    }

    synchronized void paint(Graphics g) {
        // A changed interval starts or stops the flasher only on the next paint.
        if (flashDelay == 0 && flasher != null)		// don't want to flash?
            stopFlasher();							// .. then swap off the Flasher
        else if (flashDelay > 0 && flasher == null) {	// do want to flash?
            flasher = new Thread(this);				// .. then swap on the Flasher
            flasher.start();
        }

        boolean OnState = fInvert ? !value : value;
        String sWord = OnState ? onWord : offWord;
        Font font = OnState ? onFont : offFont;
        Color foregrnd = OnState ? onForegrnd : offForegrnd;
        Color backgrnd = OnState ? onBackgrnd : offBackgrnd;
        // Only an on light flashes; an off light always shows its plain colours.
        boolean fFlashOn = OnState ? fFlash : false;

        Shape saveClip = g.getClip();
        FontMetrics fm = g.getFontMetrics(font);
        int tx = box.x + (box.width-fm.stringWidth(sWord))/2;
        // A word wider than the box starts at its left edge instead of being cut on both sides.
        if (tx < box.x)
            tx = box.x;
        // Baseline that centres one text line vertically in the box.
        int ty = box.y + (box.height+fm.getHeight())/2 - fm.getDescent();

        g.setColor(fFlashOn ? foregrnd : backgrnd);
        switch (idShape) {
            case RECT_LIGHT :
            default :
                g.fillRect(box.x, box.y, box.width, box.height);
                break;
            case RNDRECT_LIGHT :
                // For example, a 40x20 box gets corner arcs of 15.
                int arc = (box.width + box.height)/4;
                g.fillRoundRect(box.x, box.y, box.width, box.height, arc, arc);
                break;
            case OVAL_LIGHT :
                g.fillOval(box.x, box.y, box.width, box.height);
                break;
            case CIRCLE_LIGHT :
                int w, x, y;
                // For example, a 40x20 box gives a 20 pixel circle at box.x + 10.
                if (box.width > box.height) {
                    w = box.height;			// height determines the diameter, centered horizontally
                    x = box.x + (box.width - w)/2;
                    y = box.y;
                } else {					// width determines the diameter, centered vertically
                    w = box.width;
                    x = box.x;
                    y = box.y + (box.height - w)/2;
                }
                g.fillOval(x, y, w, w);
                break;
        }

        g.setColor(fFlashOn ? backgrnd : foregrnd);
        g.setFont(font);
        g.setClip(box);				// ...we save clip at beginning
        g.drawString(sWord, tx, ty);
        g.setClip(saveClip);
    }

    /**
     * notify is legal here because this method holds the same monitor that run waits on.
     */
    synchronized void stopFlasher() {
        flasher = null;
        fFlash = false;
        notify();					// wake the flasher from its wait so it exits
    }

    /**
     * The whole loop holds the monitor, but wait releases it, so paint and the setters can run
     * between ticks.
     */
    public synchronized void run() {
        fPainted = false;			// assure that the flasher doesn't paint twice
        while (flasher != null) {	// until turned off with stopFlasher
            try {
                // A zero delay waits until notified, as stopFlasher does.
                wait(flashDelay);	// wait for one flash interval
            } catch (InterruptedException e) {
            }
            // Checked again because stopFlasher may have cleared it during the wait.
            if (flasher != null) {
                fFlash = !fFlash;					// reverse the flashing state
                // an off light that is already painted needs no repaint
                if (!(fInvert ? value : !value) || !fPainted) {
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
}
