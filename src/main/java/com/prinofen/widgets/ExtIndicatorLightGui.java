/*
 * Draws an on/off indicator light on an AWT canvas, with a label under it and a border around
 * both. paint reads the boolean held by the ExtLight display, inverted when fInvert is set, and
 * chooses the on or off bitmap, word, font and colour from it. When flashDelay is positive, a
 * thread running run() flips fFlash every flashDelay milliseconds and repaints, so an on light
 * alternates with its off bitmap. stopFlasher ends that thread by clearing flasher and notifying
 * it. doLayout divides the canvas into border, light box and label, and the static Wrapper border
 * widths are forced to zero at construction and after any paint that finds them nonzero.
 */
package com.prinofen.widgets;

import com.prinofen.gde.GdeTopPanel;
import com.prinofen.gde.Wrapper;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;
import java.io.Serializable;

/**
 * Indicator light that shows an on or off bitmap with an optional word,
 * a label and a border, and can flash while on.
 */
public class ExtIndicatorLightGui extends Canvas implements Runnable, Serializable {
    static final long serialVersionUID = 9045719959812046152L;

    private boolean on;         // TRUE when the indicator should look "on"
    private Border border = new Border();
    private ExtLight display = new ExtLight(this);
    private HLabel label = new HLabel();

    /**
     * Non-null only while flashing; run() loops until this is cleared, so setting it to null is
     * the stop signal.
     */
    private transient Thread flasher;
    /**
     * Flash phase: when true, an on light is drawn with its off bitmap.
     */
    public transient boolean fFlash;
    private transient boolean fPainted;

    private String onWord = "";
    private Font onFont = new Font("SansSerif", Font.PLAIN, 12);
    private String offWord = "";
    private Font offFont = new Font("SansSerif", Font.PLAIN, 12);
    private int flashDelay = 0;
    public boolean fInvert = false; // TRUE when input is inverted
    private String OffBitmap = "GreenLamp05_Off.png";
    private String OnBitmap = "GreenLamp05_On.png";
    private Color OffWordForeground = Color.black;
    private Color onForegrnd = Color.black;

    private Component parent;

    protected boolean bstatusError = false;

    public ExtIndicatorLightGui() {
        InitWrapper();
    }

    /**
     * Draws the light bitmap, the on/off word, the label and the border,
     * starting or stopping the flasher thread as the flash interval requires.
     */
    public synchronized void paint(Graphics g) {
        // The flasher is started or stopped here rather than in setFlashInterval, so an interval
        // change takes effect at the next paint, which setFlashInterval requests.
        if (flashDelay == 0 && flasher != null) {
            stopFlasher();
        } else if (flashDelay > 0 && flasher == null) {
            flasher = new Thread(this);
            flasher.start();
        }
        // Bitmaps are fetched by name through a new loader on every paint.
        GenericImageLoader loader = new GenericImageLoader();
        if (fInvert) {
            on = !display.getValue();
        } else {
            on = display.getValue();
        }

        // Needs both this widget's error flag and the global widget error flag; the default image
        // replaces the light and flashing stops.
        if (bstatusError && GdeTopPanel.bWidgeterror) {
            g.drawImage(loader.iDownloadImage("Default.png"),display.box.x,display.box.y,display.box.width,
                        display.box.height,this);
            stopFlasher();
        } else if (on) {
            // During the flash phase an on light shows its off bitmap.
            if (!fFlash) {
                g.drawImage(loader.iDownloadImage(getOnBitmap()),display.box.x,display.box.y,display.box.width,
                            display.box.height,this);
            } else {
                g.drawImage(loader.iDownloadImage(getOffBitmap()),display.box.x,display.box.y,display.box.width,
                    display.box.height,this);
            }
        } else if (!on) {
            g.drawImage(loader.iDownloadImage(getOffBitmap()),display.box.x,display.box.y,display.box.width,
                        display.box.height,this);
        }
        // Draw inside the indicator light
        Color fgColor = on ? onForegrnd : OffWordForeground;
        String word = on ? onWord : offWord;
        Font font = on ? onFont : offFont;
        Shape clipRegion = g.getClip();
        FontMetrics fm = g.getFontMetrics(font);
        // Centres the word in the box, e.g. box x 4, width 40 and a word 20 wide gives x = 4 + 10
        // = 14; a word wider than the box gives a left offset, clamped to the box edge.
        int x = display.box.x + (display.box.width - fm.stringWidth(word)) / 2;
        if (x < display.box.x) {
            x = display.box.x;
        }
        // Baseline that centres the text line vertically, e.g. box y 0, height 30, font height 14
        // and descent 3 gives 0 + 22 - 3 = 19.
        int y = display.box.y + (display.box.height + fm.getHeight()) / 2 - fm.getDescent();
        g.setColor(fgColor);
        g.setFont(font);
        // Clipping to the box keeps a long word off the label and border; the caller's clip is
        // restored right after.
        g.setClip(display.box);
        g.drawString(word, x, y);
        g.setClip(clipRegion);

        // Draw outside label and border
        label.paint(g);
        border.paint(g);
        if (Wrapper.BORDER_WIDTH != 0) {
            InitWrapper();
        }
    }

    private void InitWrapper() {
        Wrapper.BORDER_WIDTH = 0;
        Wrapper.BORDER_WIDTH_X2 = 0;
    }

    /**
     * wait(flashDelay) releases this object's lock, so paint and the setters can run in between,
     * and stopFlasher's notify wakes the loop early.
     */
    public synchronized void run() {
        fPainted = false;
        while (flasher != null) {
            try {
                wait(flashDelay);
            } catch (InterruptedException e) {}
            // Rechecked after waking, because stopFlasher may have cleared flasher during the
            // wait.
            if (flasher != null) {
                fFlash = !fFlash;
                boolean val = false;
                if (fInvert) {
                    val = !display.getValue();
                } else {
                    val = display.getValue();
                }
                // Only an on light needs a repaint, since an off light looks the same in both
                // phases.
                if (val) {
                    repaint();
                }
                if (val || !fPainted) {
                    Graphics g = getGraphics();
                    if (g != null) {
                        g.dispose();
                    }
                    fPainted = true;
                }
            }
        }
    }

    /**
     * Zero turns flashing off; any other value is clamped to 200..2000 ms, e.g. 50 becomes 200,
     * 5000 becomes 2000 and -10 becomes 200.
     */
    public void setFlashInterval(int flashInterval) {
        if (flashInterval == 0) {
            flashDelay = 0;
        } else {
            flashDelay = Math.min(Math.max(flashInterval, 200), 2000);
        }
        fPainted = false;
        repaint();
    }

    public int getFlashInterval() {
        return flashDelay;
    }

    /**
     * Width and height are raised to the minimum size; layout is redone only when the size
     * actually changed.
     */
    public void setBounds(int x, int y, int w, int h) {
        Dimension current = getSize();
        Dimension minimum = getMinimumSize();
        if (w < minimum.width) {
            w = minimum.width;
        }
        if (h < minimum.height) {
            h = minimum.height;
        }
        super.setBounds(x, y, w, h);
        if ((current.width != w) || (current.height != h)) {
            doLayout();
        }
    }

    /**
     * Any nonzero input turns the light on.
     */
    public void setValue(long input) {
        display.setValue(input != 0);
    }

    public long getValue() {
        return (display.getValue()) ? 1 : 0;
    }

    public void setLabel(String label) {
        this.label.setText(label);
        doLayout();
        repaint();
    }

    public String getLabel() {
        return label.getText();
    }

    public void setLabelColor(Color color) {
        label.setForeground(color);
        repaint();
    }

    public Color getLabelColor() {
        return label.getForeground();
    }

    public void setLabelFont(Font font) {
        label.setFont(font);
        doLayout();
        repaint();
    }

    public Font getLabelFont() {
        return label.getFont();
    }

    public void setOffWordForeground(Color color) {
        OffWordForeground = color;
        repaint();
    }
    public Color getOffWordForeground() {
        return OffWordForeground;
    }
    public void setOnWordForeground(Color onForegrnd) {
        this.onForegrnd = onForegrnd;
        repaint();
    }
    public Color getOnWordForeground() {
        return onForegrnd;
    }
    public void setOffWord(String offWord) {
        this.offWord = offWord;
        doLayout();
        repaint();
    }

    public String getOffWord() {
        return offWord;
    }

    public void setOffWordFont(Font font) {
        offFont = font;
        doLayout();
        repaint();
    }

    public Font getOffWordFont() {
        return offFont;
    }

    public void setOnWord(String onWord) {
        this.onWord = onWord;
        doLayout();
        repaint();
    }

    public String getOnWord() {
        return onWord;
    }

    public void setOnWordFont(Font font) {
        onFont = font;
        doLayout();
        repaint();
    }

    public Font getOnWordFont() {
        return onFont;
    }

    public void setOffBitmap(String OffBitmap) {
        this.OffBitmap = OffBitmap;
        doLayout();
        repaint();
    }
    public String getOffBitmap() {
        return OffBitmap;
    }

    public void setOnBitmap(String OnBitmap) {
        this.OnBitmap = OnBitmap;
        doLayout();
        repaint();
    }
    public String getOnBitmap() {
        return OnBitmap;
    }

    public void setBorderColor(Color color) {
        border.setColor(color);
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
     * Example: size 100x80, border minimum height 4 and label height 16 give an inner 96x76, a
     * light of (2,2,96,60) and a label of (2,62,96,16). The border's minimum height is subtracted
     * from both dimensions.
     */
    public void doLayout() {
        // determine our current size
        Dimension size = getSize();

        // set the border the full size
        border.setBounds(new Rectangle(0,0,size.width,size.height));

        // Shrink the size by the border
        int borderWidth = border.getMinimumSize().height;
        size.width -= borderWidth;
        size.height -= borderWidth;

        // calculate label space
        int labelHeight = label.getMinimumSize().height;
        int lightHeight = size.height - labelHeight;

        // set the light and label sizes
        int insetSize = borderWidth/2;
        display.setBounds(new Rectangle(insetSize,insetSize,size.width,
              lightHeight));
        label.setBounds(new Rectangle(insetSize,insetSize+lightHeight,
                size.width,labelHeight));
    }

    /**
     * Preferred size is the minimum size plus 20 pixels each way.
     */
    public Dimension getPreferredSize() {
        Dimension min = getMinimumSize();
        min.width += 20;
        min.height += 20;
        return min;
    }

    /**
     * Width is the wider of light and label plus the border's minimum width; height stacks the
     * label, the light and the border.
     */
    public Dimension getMinimumSize() {
        Dimension lightMin = display.getMinimumSize();
        Dimension labelMin = label.getMinimumSize();
        Dimension boxMin = border.getMinimumSize();
        int width = lightMin.width;
        if (labelMin.width > width) {
            width = labelMin.width;
        }
        width += boxMin.width;
        int height = labelMin.height + lightMin.height + boxMin.height;
        return new Dimension(width,height);
    }

    /**
     * Stops the flasher thread when the component loses its native peer.
     */
    public void removeNotify() {
        stopFlasher();
        super.removeNotify();
    }

    /*-------------------------- JavaBean Support ------------------------------*/

    public synchronized void setInputInverted(boolean invert) {
        // Clearing fPainted and repainting applies the new polarity at once.
        fInvert = invert;
        fPainted = false;
        repaint();
    }

    //  JavaBean getter for input logic
    public boolean isInputInverted() {
        return fInvert;
    }

    /**
     * Synchronized so that notify holds the monitor that run() waits on; clearing flasher makes
     * run() leave its loop after waking.
     */
    public synchronized void stopFlasher() {
        flasher = null;
        fFlash = false;
        notify();
    }
}
