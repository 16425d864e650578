/*
 * Draws an on/off pipe widget on an AWT canvas: a bitmap chosen from the display's state, the
 * display's word, a label under it and a border around both. Each public setter passes its
 * property to the ExtPipeLight, HLabel or Border part, then lays the widget out again and repaints
 * it. doLayout splits the canvas between display and label, and paint draws bitmap, word, label
 * and border in that order. The canvas and the display read the same inverted value, and
 * removeNotify stops the display's flasher thread when the canvas leaves its container.
 */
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

public class ExtPipeGui extends Canvas implements Serializable {

    static final long serialVersionUID = 7357755647632411575L;
    /**
     * Displayed state after inversion, worked out again at the start of each paint.
     */
    private boolean on;

    private Border border = new Border();
    /**
     * The display gets this canvas as its parent, so its flasher thread can fetch Graphics and the
     * background colour from it.
     */
    private ExtPipeLight display = new ExtPipeLight(this);
    private HLabel label = new HLabel();
    /**
     * Protected flag; when it and GdeTopPanel.bWidgeterror are both true, paint draws Default.png
     * instead of the on or off bitmap.
     */
    protected boolean bstatusError = false;

    public ExtPipeGui() {
        // Zeroes the shared Wrapper border widths at construction.
        InitWrapper();
    }

    public void paint(Graphics gImg) {
        GenericImageLoader gil = new GenericImageLoader();
        // With inversion a true value shows as off: fInvert true and value true give on false, so
        // the off bitmap is drawn.
        on = display.fInvert ? !display.getValue() : display.getValue();
        if (bstatusError && (GdeTopPanel.bWidgeterror)) {
            // Each image is stretched to the display box that doLayout set, not to the whole
            // canvas.
            gImg.drawImage(gil.iDownloadImage("Default.png"), display.box.x, display.box.y, display.box.width,
                    display.box.height, this);
        } else
        if (on) {
            gImg.drawImage(gil.iDownloadImage(getOnBitmap()), display.box.x, display.box.y, display.box.width,
                    display.box.height, this);
        } else {
            if (!on) {
                gImg.drawImage(gil.iDownloadImage(getOffBitmap()), display.box.x, display.box.y, display.box.width,
                        display.box.height, this);
            }
        }
        // The word, label and border are drawn after the bitmap so that they land on top of it.
        display.paint(gImg);
        label.paint(gImg);
        border.paint(gImg);
        // Wrapper.BORDER_WIDTH is static, so if anything has set it since construction, it is
        // zeroed again after each paint.
        if (Wrapper.BORDER_WIDTH != 0) InitWrapper();
    }
    /**
     * Both Wrapper widths are static fields, so zeroing them here changes them for every user of
     * Wrapper, not just this widget.
     */
    private void InitWrapper() {
        Wrapper.BORDER_WIDTH = 0;
        Wrapper.BORDER_WIDTH_X2 = 0;

    }

    public void setBounds(int x, int y, int width, int height) {
        // The size is read before super.setBounds, so it still holds the old size for the change
        // test below.
        Dimension size = getSize();
        Dimension minimum = getMinimumSize();
        // Requests below the minimum are raised to it: with a minimum of 40 by 30, setBounds(0, 0,
        // 10, 50) gives 40 by 50.
        if (width < minimum.width) {
            width = minimum.width;
        }
        if (height < minimum.height) {
            height = minimum.height;
        }
        super.setBounds(x, y, width, height);
        // Layout is redone only when the size changed; a pure move keeps the old layout.
        if (size.width != width || size.height != height) {
            doLayout();
        }
    }

    /**
     * Any nonzero value counts as on. The widget is cleared and redrawn at once, bitmap and word,
     * so the new word never lands on the old one.
     */
    public void setValue(long newValue) {
        // The long is reduced to a boolean here, so getValue later returns only 0 or 1; setting 5
        // reads back as 1.
        display.setValue(newValue != 0);
        // paint the display right away
        Graphics g = getGraphics();
        if (g != null) {
            // The widget is drawn on the caller's thread rather than through a queued repaint;
            // before the canvas is displayable getGraphics returns null and nothing is drawn.
            update(g);
            g.dispose();
        }
    }

    public long getValue() {
        return display.getValue() ? 1 : 0;
    }

    public void setLabel(String label) {
        this.label.setText(label);
        // Setters that can change text, font, bitmap or border size call doLayout before repaint
        // so the areas match the new minimum heights; colour, flash and inversion setters only
        // repaint.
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
        display.setOffForeground(color);
        repaint();
    }

    public Color getOffWordForeground() {
        return display.getOffForeground();
    }

    public void setOnWordForeground(Color color) {
        display.setOnForeground(color);
        repaint();
    }

    public Color getOnWordForeground() {
        return display.getOnForeground();
    }

    public void setOffWord(String word) {
        display.setOffWord(word);
        doLayout();
        repaint();
    }

    public String getOffWord() {
        return display.getOffWord();
    }

    public void setOffWordFont(Font font) {
        display.setOffFont(font);
        doLayout();
        repaint();
    }

    public Font getOffWordFont() {
        return display.getOffFont();
    }

    public void setOnWord(String word) {
        display.setOnWord(word);
        doLayout();
        repaint();
    }

    public String getOnWord() {
        return display.getOnWord();
    }

    public void setOnWordFont(Font font) {
        display.setOnFont(font);
        doLayout();
        repaint();
    }

    public Font getOnWordFont() {
        return display.getOnFont();
    }

    public void setFlashInterval(int ms) {
        // The display clamps nonzero intervals to 200 through 2000 ms, and 0 stops flashing.
        display.setFlashInterval(ms);
        repaint();
    }

    public int getFlashInterval() {
        return display.getFlashInterval();
    }

    public void setOffBitmap(String loc) {
        display.setOffBitmap(loc);
        doLayout();
        repaint();
    }

    public String getOffBitmap() {
        return display.getOffBitmap();
    }

    public void setOnBitmap(String loc) {
        display.setOnBitmap(loc);
        doLayout();
        repaint();
    }

    public String getOnBitmap() {
        return display.getOnBitmap();
    }

    public void setInputInverted(boolean invert) {
        display.setInputInverted(invert);
        repaint();
    }

    public boolean isInputInverted() {
        return display.isInputInverted();
    }

    public void setBorderColor(Color c) {
        border.setColor(c);
        repaint();
    }

    public Color getBorderColor() {
        return border.getColor();
    }

    public void setBorderWidth(int w) {
        border.setWidth(w);
        doLayout();
        repaint();
    }

    public int getBorderWidth() {
        return border.getWidth();
    }

    public void doLayout() {
        Dimension size = getSize();

        // set the border area (and get the border width)
        border.setBounds(new Rectangle(0, 0, size.width, size.height));
        // The border's minimum height is taken as its whole thickness across both sides; half of
        // it goes on each side below.
        int borderWidth = border.getMinimumSize().height;

        // figure out how much room remains after adding the two margins
        size.width -= borderWidth;
        size.height -= borderWidth;

        // calculate the label height
        int lHeight = label.getMinimumSize().height;

        // calculate the display height
        int dHeight = size.height - lHeight;

        // set the area for the bitmap area
        int halfBorder = borderWidth / 2;
        // For a 100 by 60 canvas, a border minimum height of 4 and a label height of 16, 96 by 56
        // remain, so the display gets (2, 2, 96, 40) and the label gets (2, 42, 96, 16). When the
        // size came through setBounds, dHeight is at least the display's minimum height.
        display.setBounds(new Rectangle(halfBorder, halfBorder, size.width, dHeight));
        label.setBounds(new Rectangle(halfBorder, halfBorder + dHeight, size.width, lHeight));
    }

    public Dimension getPreferredSize() {
        Dimension size = getMinimumSize();
        // A fixed 20-pixel margin is added to each axis of the minimum.
        size.width += 20;
        size.height += 20;
        return size;
    }

    public Dimension getMinimumSize() {
        Dimension displaySize = display.getMinimumSize();
        Dimension labelSize = label.getMinimumSize();
        Dimension borderSize = border.getMinimumSize();
        // Width is the wider of display and label plus the border width; the heights add up
        // because the label sits under the display.
        int width = displaySize.width;
        if (labelSize.width > width) {
            width = labelSize.width;
        }
        width += borderSize.width;
        int height = labelSize.height + displaySize.height + borderSize.height;
        return new Dimension(width, height);
    }

    public void removeNotify() {
        // The flasher is stopped first, so its thread ends instead of drawing through getGraphics
        // after the canvas leaves its container.
        display.stopFlasher();
        super.removeNotify();
    }
}
