/*
 * Holds the shared state of a round, scaled widget: its clip, centre, outer radius, sweep in
 * degrees, colours, and a value with its range in engineering units, all read directly by
 * subclasses such as Knob.
 */
package com.prinofen.widgets;

import java.awt.Color;
import java.awt.Rectangle;
import java.io.Serializable;

class LiveCircle implements Serializable {

    static final long serialVersionUID = -968806396645934843L;

    protected Rectangle
        clip = new Rectangle();
    protected double
        cx, cy;
    protected double
        outerRadius;					// outer radius of the circle
    protected int
        degSweep;					// sweep of the scale in degrees
    protected Color
        ptrBkgrnd;
    /**
     * setEUValue does not clamp value to this range.
     */
    protected float
        value = 0, minimum = 0, maximum = 100;
    protected Color
        ptrColor = Color.black;

    void setBounds(Rectangle clip, double cx, double cy, double outerRadius) {
        this.clip = clip;			// where it is
        this.cx = cx;
        this.cy = cy;
        this.outerRadius = outerRadius;
    }

    void setDegSweep(int degrees) {
        degSweep = degrees;
    }

    void setPointerBackground(Color color) {
        ptrBkgrnd = color;
    }

    void setEUValue(float value) {
        this.value = value;
    }

    float getEUValue() {
        return value;
    }

    // Minimum can never be > Maximum
    //
    void setEUMinimum(float minimum) {
        // Order of calls matters: raising the whole range above the current maximum needs the
        // maximum set first, or the new minimum is cut down to the old maximum.
        minimum = Bar.limitFloat(minimum);
        if (minimum > maximum)
            minimum = maximum;
        this.minimum = minimum;
    }

    float getEUMinimum() {
        return minimum;
    }

    // ...and likewise Maximum can never be < Minimum
    //
    void setEUMaximum(float maximum) {
        maximum = Bar.limitFloat(maximum);
        if (maximum < minimum)
            maximum = minimum;
        this.maximum = maximum;
    }

    float getEUMaximum() {
        return maximum;
    }

    void setPointerColor(Color color) {
        ptrColor = color;
    }

    Color getPointerColor() {
        return ptrColor;
    }
}
