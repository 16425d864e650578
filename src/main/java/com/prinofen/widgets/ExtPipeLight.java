/*
 * Holds the on/off state of a pipe widget and draws its on or off word, centred in a box, with
 * optional blinking. The owning component sets the box and the properties, and calls paint from
 * its own paint. paint starts a flasher thread when the flash interval is nonzero and stops it
 * when the interval is zero. The thread and paint lock this object; each tick the thread waits
 * flashDelay ms, flips the blink phase and redraws through the parent's Graphics. fInvert swaps
 * which value counts as on, both in paint and in the thread.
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

class ExtPipeLight implements Runnable, Serializable {

    static final long serialVersionUID = 7654703374185757778L;

    /**
     * Non-null while the flasher thread should keep running; clearing it is the stop signal that
     * run checks after each wait.
     */
    private transient Thread flasher;

    /**
     * fFlash is the current blink phase; fPainted records that the thread has drawn since the last
     * state change, so it can skip redraws while off.
     */
    private transient boolean fFlash, fPainted;

    private boolean value = false;

    private String onWord = "";

    private Font onFont = new Font("SansSerif", Font.PLAIN, 12);

    private String offWord = "";

    private Font offFont = new Font("SansSerif", Font.PLAIN, 12);

    private Color offForegrnd = Color.black;

    private Color onForegrnd = Color.black;

    /**
     * Blink period in ms; 0 means no blinking.
     */
    private int flashDelay = 0;

    public boolean fInvert = false;

    private Component parent;

    public Rectangle box = new Rectangle();

    private String OffBitmap = "PIPE3_L_Off.png";

    private String OnBitmap = "PIPE3_L_On.png";

    ExtPipeLight(Component newParent) {
        parent = newParent;
    }

    /**
     * get minimum size of this Display
     */
    Dimension getMinimumSize() {
        // Width is a fixed 16 pixels; the height fits the taller of the two fonts, so either word
        // fits when the state flips.
        int height = Math.max(
                Toolkit.getDefaultToolkit().getFontMetrics(onFont).getHeight(),
                Toolkit.getDefaultToolkit().getFontMetrics(offFont).getHeight());
        return new Dimension(16, height);
    }

    /*
     * @see java.awt.Component#setBounds(int, int, int, int)
     */
    void setBounds(Rectangle r) {
        box = r;
    }

    /**
     * sets this Display value
     */
    synchronized void setValue(boolean v) {
        value = v;
        // Clearing fPainted makes the flasher draw the new state once, even when it shows as off.
        fPainted = false;
    }

    /**
     * gets this Display value
     */
    boolean getValue() {
        return value;
    }

    void setOnWord(String word) {
        onWord = word;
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

    void setOffWord(String word) {
        offWord = word;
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

    synchronized void setFlashInterval(int delay) {
        // Nonzero intervals are clamped to 200 through 2000 ms: 50 becomes 200, 5000 becomes 2000,
        // and 0 stays 0.
        flashDelay = delay == 0 ? 0 : Math.min(Math.max(delay, 200), 2000);
        fPainted = false;
    }

    int getFlashInterval() {
        return flashDelay;
    }

    synchronized void setInputInverted(boolean fInvert) {
        this.fInvert = fInvert;
        fPainted = false;
    }

    boolean isInputInverted() {
        return fInvert;
    }

    void setOffForeground(Color color) {
        offForegrnd = color;
    }

    Color getOffForeground() {
        return offForegrnd;
    }

    void setOnForeground(Color color) {
        onForegrnd = color;
    }

    Color getOnForeground() {
        return onForegrnd;
    }

    void setOffBitmap(String loc) {
        OffBitmap = loc;
    }

    String getOffBitmap() {
        return OffBitmap;
    }

    void setOnBitmap(String loc) {
        OnBitmap = loc;
    }

    String getOnBitmap() {
        return OnBitmap;
    }

    /**
     * paint this Display
     */
    synchronized void paint(Graphics g) {
        // The thread's life follows painting: a nonzero interval starts one on the next paint, and
        // a zero interval stops it.
        if (flashDelay == 0 && flasher != null) {
            stopFlasher();
        } else if (flashDelay > 0 && flasher == null) {
            flasher = new Thread(this);
            flasher.start();
        }
        boolean v = fInvert ? !value : value;
        Color color = v ? onForegrnd : offForegrnd;
        String text = v ? onWord : offWord;
        Font font = v ? onFont : offFont;
        // Blinking happens only in the on state; off always draws in the off colour.
        boolean fFlashOn = v ? fFlash : false;
        Shape oldclip = g.getClip();
        FontMetrics fontMet = g.getFontMetrics(font);

        // Centres the word; a word wider than the box starts at box.x instead of left of it, and
        // the clip cuts off the rest.
        int x = box.x + (box.width - fontMet.stringWidth(text))
                / 2;
        if (x < box.x) {
            x = box.x;
        }
        // For box.y 0, height 40, font height 16 and descent 4, the baseline is (40 + 16) / 2 - 4
        // = 24.
        int y = box.y + (box.height + fontMet.getHeight()) / 2
                - fontMet.getDescent();

        // While on, the flash phase draws the word in the background colour, so the word blinks.
        g.setColor(fFlashOn ? parent.getBackground() : color);
        g.setFont(font);
        g.setClip(box.x, box.y, box.width,
                box.height);
        g.drawString(text, x, y);
        // The old clip is restored so the label and border, painted next, are not cut to the
        // display box.
        g.setClip(oldclip);
    }

    /**
     * stop flashing
     */
    synchronized void stopFlasher() {
        flasher = null;
        fFlash = false;
        // Wakes run from its wait, so it sees flasher as null and returns at once instead of after
        // flashDelay.
        notify(); // signal my thread to die
    }

    /**
     * flasher thread run...
     */
    public synchronized void run() {
        fPainted = false;
        while (flasher != null) {
            try {
                // wait releases the lock, so paint and the setters can run between ticks; if
                // flashDelay has become 0, wait(0) blocks until the notify from stopFlasher.
                wait(flashDelay);
            } catch (InterruptedException ignore) {
            }
            if (flasher != null) {
                fFlash = !fFlash;
                // When the shown state is off and has already been drawn, the redraw is skipped
                // because off ignores the phase; the on state is redrawn every tick so that it
                // blinks.
                if ((fInvert ? value : !value) && fPainted) {
                    continue; // don't paint
                }

                Graphics g = parent.getGraphics();
                if (g != null) {
                    // paint is entered again on this thread with the lock already held, which Java
                    // monitors allow.
                    paint(g);
                    g.dispose();
                }

                fPainted = true;
            }
        }
    }

}
