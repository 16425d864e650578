/*
 * Scale that shows a list of text labels, one per major tick, instead of numbers. It can be
 * hidden, and then it takes no space and paints nothing.
 */
package com.prinofen.widgets;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Toolkit;

class RList extends MScale implements ListScaleInterface, java.io.Serializable {
    static final long serialVersionUID = 4105724035031739798L;


    private boolean visible = true;

    private String[] labels = { "A", "B", "C" };

    RList() {
        this.majorTicSize = 8;
        this.minorTics = 0;
        // One major tick per label means labels.length - 1 intervals: the three default labels
        // give two, with no minor ticks between them.
        this.majorTics = (this.labels.length - 1);
    }

    public void setFont(Font font) {
        super.setFont(font);
    }

    public Font getFont() {
        return super.getFont();
    }

    public void setForeground(Color color) {
        super.setForeground(color);
    }

    public Color getForeground() {
        return super.getForeground();
    }

    public void setLabels(String[] labels) {
        this.labels = labels;
        this.majorTics = (labels.length - 1);
    }

    public String[] getLabels() {
        return this.labels;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return this.visible;
    }

    int getLabelLength() {
        FontMetrics metrics = Toolkit.getDefaultToolkit().getFontMetrics(this.font);
        // Starts from the font height, so the result is never smaller than one line, then widens
        // to the longest label.
        int maxw = metrics.getHeight();
        int wstr = 0;
        for (int i = 0; i < this.labels.length; i++) {
            wstr = metrics.stringWidth(this.labels[i]);
            if (wstr > maxw) {
                maxw = wstr;
            }
        }
        return maxw;
    }

    String getLabel(int i) {
        // The index is reversed, so with labels A, B, C index 0 returns C and index 2 returns A.
        i = this.labels.length - 1 - i;
        return this.labels[i];
    }

    Dimension getMinimumSize() {
        return this.visible ? super.getMinimumSize() : new Dimension(0, 0);
    }

    void paint(Graphics g) {
        if (this.visible)
            super.paint(g);
    }
}
