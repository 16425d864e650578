/*
 * Holds the boolean state and the drawing rectangle for one indicator light. The canvas passed to
 * the constructor lays out box and reads the value when it paints.
 */
package com.prinofen.widgets;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.io.Serializable;

/**
 * Holds the on/off state and the drawing box of an indicator light.
 */
class ExtLight implements Serializable {
    static final long serialVersionUID = 7654703374185757778L;
    private transient Thread flasher;
    public transient boolean fFlash;
    private transient boolean fPainted;

    private boolean value = false;         // value displayed in this display
    private Font onFont = new Font("SansSerif", Font.PLAIN, 12);
    private Font offFont = new Font("SansSerif", Font.PLAIN, 12);
    private int flashDelay = 0;
    public boolean fInvert = false; // TRUE when input is inverted

    private Component parent;           // who I'm going to message

    public Rectangle box = new Rectangle();

    ExtLight(Component parent) {

        this.parent = parent;
    }

    /**
     * Width is fixed at 16 pixels; height is the taller line height of the on and off fonts,
     * measured through the default toolkit.
     */
    Dimension getMinimumSize() {
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        FontMetrics onMetrics = toolkit.getFontMetrics(onFont);
        FontMetrics offMetrics = toolkit.getFontMetrics(offFont);
        int height = Math.max(onMetrics.getHeight(), offMetrics.getHeight());
        return new Dimension(16, height);
    }

    /**
     * Keeps the given rectangle itself, so the caller's later changes to it move the box.
     */
    void setBounds(Rectangle rect) {
        this.box = rect;
    }

    /**
     * Only stores the state; the owning canvas must repaint to show it.
     */
    public void setValue(boolean input) {
        this.value = input;
        fPainted = false;
    }

    boolean getValue() {
        return value;
    }
}
