/*
 * Numeric dial scale that paints coloured limit bands along its arc before the inherited scale
 * drawing. Four limit values split the range into five bands: the outer two use colors[3] and
 * colors[0], the next two use colors[2] and colors[1], and the middle one uses the dial colour.
 * Limits are kept inside [minval, maxval] when set and when the range changes, and are clamped
 * again when drawn.
 */
package com.prinofen.widgets;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Shape;
import java.awt.Toolkit;

class RScale extends MScale implements java.io.Serializable {
    static final long serialVersionUID = -3722513086817433983L;


    private Color ptrBkgrnd = Color.white;

    private Color dialColor = Color.blue;

    /**
     * Field initializers run after the superclass constructor, so this copies its starting minval
     * and maxval, and the four non-dial bands begin with zero width.
     */
    private float[] limits = { minval, minval, maxval, maxval };

    private Color[] colors = { Color.red, Color.yellow, Color.yellow, Color.red };

    RScale() {
        this.minorTics = 4;
        this.majorTics = 2;
    }

    int getLabelLength() {
        FontMetrics metrics = Toolkit.getDefaultToolkit().getFontMetrics(this.font);
        int maxw = metrics.getHeight();
        int minw = metrics.stringWidth(formatValue(minval));
        int maxlw = metrics.stringWidth(formatValue(maxval));
        if (minw > maxlw) {
            maxlw = minw;
        }
        if (maxlw > maxw) {
            maxw = maxlw;
        }
        return maxw;
    }

    String getLabel(int i) {
        // The last label takes minval directly rather than computing it; other labels step down
        // from maxval, so range 0 to 100 with two major tics gives 100, 50 and 0 for indexes 0, 1
        // and 2.
        if (i == this.majorTics) {
            return formatValue(minval);
        }

        double range = (double) maxval - minval;
        double fraction = (double) i / this.majorTics;
        double value = maxval - fraction * range;
        return formatValue((float) value);
    }

    void setMinimum(float value) {
        super.setMinimum(value);
        // After the range moves, every limit below the new minimum is raised to it, keeping limits
        // within range.
        for (int i = 0; i < this.limits.length; i++) {
            this.limits[i] = Math.max(this.limits[i], minval);
        }
    }

    void setMaximum(float value) {
        super.setMaximum(value);
        for (int i = 0; i < this.limits.length; i++) {
            this.limits[i] = Math.min(this.limits[i], maxval);
        }
    }

    void setPointerBackground(Color color) {
        this.ptrBkgrnd = color;
    }

    void setDialColor(Color color) {
        this.dialColor = color;
    }

    Color getDialColor() {
        return this.dialColor;
    }

    void setLimitColor(int i, Color color) {
        this.colors[i] = color;
    }

    Color getLimitColor(int i) {
        return this.colors[i];
    }

    void setLimitValue(int i, float value) {
        this.limits[i] = Math.min(Math.max(value, minval), maxval);
    }

    float getLimitValue(int i) {
        return this.limits[i];
    }

    void paint(Graphics g) {
        // Bands are drawn only when there are ticks, clipped to the scale box; the previous clip
        // is restored before the inherited paint.
        if ((this.majorTics > 0) || (this.minorTics > 0)) {
            Shape shape = g.getClip();
            g.setClip(this.box);
            drawColorBand(g);
            g.setClip(shape);
        }

        super.paint(g);
    }

    private void drawColorBand(Graphics g) {
        // dydx is value per radian; startAngle centres the sweep on the vertical axis. Example: a 90
        // degree sweep gives a start of pi/4.
        double arc = this.degSweep * Math.PI / 180.0D;
        double dydx = (maxval - minval) / arc;
        double startAngle = (Math.PI - arc) / 2.0D;

        // clamp the limits so they stay ordered within [minval, maxval]
        float lim3 = this.limits[3] > maxval ? maxval : this.limits[3];
        float lim2 = this.limits[2] > lim3 ? lim3 : this.limits[2];
        float lim1 = this.limits[1] > lim2 ? lim2 : this.limits[1];
        float lim0 = this.limits[0] > lim1 ? lim1 : this.limits[0];
        float lmn0 = this.limits[0] < minval ? minval : this.limits[0];
        float lmn1 = this.limits[1] < lmn0 ? lmn0 : this.limits[1];
        float lmn2 = this.limits[2] < lmn1 ? lmn1 : this.limits[2];
        float lmn3 = this.limits[3] < lmn2 ? lmn2 : this.limits[3];
        // Each lmx value is the smaller of its upward and downward clamp, so lmx0 to lmx3 never
        // decrease and never exceed maxval, which keeps the four arc lengths from maxval down to
        // lmx0 non-negative.
        float lmx0 = lmn0 > lim0 ? lim0 : lmn0;
        float lmx1 = lmn1 > lim1 ? lim1 : lmn1;
        float lmx2 = lim2 > lmn2 ? lmn2 : lim2;
        float lmx3 = lim3 > lmn3 ? lmn3 : lim3;

        // bands are drawn from the maximum end of the dial down to the minimum
        double startrad = startAngle;
        // Example: range 0 to 100 with a 180 degree sweep gives dydx 100/pi and start 0; limits
        // 10, 20, 80, 90 then give bands of 18, 18, 108, 18 and 18 degrees.
        double arclength = (maxval - lmx3) / dydx;
        g.setColor(this.colors[3]);
        fillArc(g, this.ticRadius, startrad, arclength);

        startrad += arclength;
        arclength = (lmx3 - lmx2) / dydx;
        g.setColor(this.colors[2]);
        fillArc(g, this.ticRadius, startrad, arclength);

        startrad += arclength;
        arclength = (lmx2 - lmx1) / dydx;
        g.setColor(this.dialColor);
        fillArc(g, this.ticRadius, startrad, arclength);

        startrad += arclength;
        arclength = (lmx1 - lmx0) / dydx;
        g.setColor(this.colors[1]);
        fillArc(g, this.ticRadius, startrad, arclength);

        startrad += arclength;
        arclength = (lmx0 - minval) / dydx;
        g.setColor(this.colors[0]);
        fillArc(g, this.ticRadius, startrad, arclength);

        g.setColor(this.ptrBkgrnd);
        // Filling the colorRadius circle with the pointer background covers the bands inside that
        // radius; the outlines at colorRadius and ticRadius are drawn afterwards in the foreground
        // colour.
        fillCircle(g, this.colorRadius);

        g.setColor(this.foreground);
        drawArc(g, this.colorRadius);

        drawArc(g, this.ticRadius);
    }

    private void drawArc(Graphics g, double r) {
        int d = (int) (2.0D * r + 0.5D);
        int left = (int) (cx - r + 0.5D);
        int top = (int) (cy - r + 0.5D);
        // The start angle (180 - degSweep)/2 matches startAngle in degrees, so a 270 degree sweep
        // runs from -45 to 225.
        g.drawArc(left, top, d - 1, d - 1, (180 - this.degSweep) / 2, this.degSweep);
    }

    private void fillArc(Graphics g, double r, double startrad, double arclength) {
        int d = (int) (2.0D * r + 0.5D);
        int left = (int) (cx - r + 0.5D);
        int top = (int) (cy - r + 0.5D);
        // Radians are converted to whole degrees with rounding, separately for each band.
        int startdeg = (int) (180.0D * startrad / Math.PI + 0.5D);
        int arcdeg = (int) (180.0D * arclength / Math.PI + 0.5D);
        g.fillArc(left, top, d, d, startdeg, arcdeg);
    }

    private void fillCircle(Graphics g, double r) {
        int d = (int) (2.0D * r + 0.5D);
        int left = (int) (cx - r + 0.5D);
        int top = (int) (cy - r + 0.5D);
        g.fillOval(left, top, d, d);
    }
}
