/*
 * Draws a rotary knob inside the circle set up by LiveCircle and lets the user turn it with the
 * mouse on the parent component. A press inside the dial starts a drag, and each drag event turns
 * the change in pointer angle into a change of value, scaled so the full degSweep spans minimum to
 * maximum, then clamped. A changed value is painted at once through the parent's Graphics and
 * announced to every AdjustmentListener. setBounds must come first, since it derives the dial
 * radius that hit testing and drawing both use.
 */
package com.prinofen.widgets;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

class Knob extends LiveCircle implements MouseListener, MouseMotionListener, Serializable {

    static final long serialVersionUID = 7790096524716366430L;

    /**
     * NUB_SIZE divides the dial radius to give each nub's radius and also sets the length of its
     * bevel arc.
     */
    static final int
        N_NUBS = 12, NUB_SIZE = 8;

    private boolean
        fEnabled = true;
    private transient boolean
        fDragging;
    private Component
        parent;
    private Vector
        listeners = new Vector();
    private double
        dialRadius;
    private transient double
        lastAngle;

    Knob(Component parent) {
        this.parent = parent;
        parent.addMouseListener(this);
        parent.addMouseMotionListener(this);
    }

    void addAdjustmentListener(AdjustmentListener listener) {
        listeners.addElement(listener);
    }
    
    void removeAdjustmentListener(AdjustmentListener listener) {
        listeners.removeElement(listener);
    }

    void setEnabled(boolean fEnable) {
        this.fEnabled = fEnable;
    }

    boolean isEnabled() {
        return fEnabled;
    }

    void setBounds(Rectangle clip, double cx, double cy, double rr) {
        super.setBounds(clip, cx, cy, rr);
        dialRadius = rr * 8.0 / 9.0 - 2.0;
    }

    void paint(Graphics g) {
        Shape s = g.getClip();
        g.setClip(clip);
        drawKnob(g);
        g.setClip(s);
    }

    public void mousePressed(MouseEvent e) {
        if (!fEnabled)
            return;
        double x = e.getX() - cx;
        double y = cy - e.getY();
        double a = Math.atan2(y, x);
        // r is the distance from the centre: x=3, y=4 gives a≈0.927, cos a=0.6 and r=5; the sine
        // form covers x=0, where cos a is 0.
        double r = x!=0? x/Math.cos(a) : y/Math.sin(a);
        if (r <= dialRadius) {
            lastAngle = a;
            fDragging = true;
        }
    }

    public void mouseDragged(MouseEvent e) {
        if (!fDragging || !fEnabled)
            return;
        final double PI2 = 2 * Math.PI;
        double x = e.getX() - cx;
        double y = cy - e.getY();
        double a = Math.atan2(y, x);
        // Wrapping da into -PI..PI keeps a crossing of the atan2 seam from reading as almost a
        // full turn: last 3.1, now -3.1 gives -6.2, corrected to about 0.083.
        double da = a - lastAngle;		        // da is modulo 2*PI
        if (da > Math.PI)
            da -= PI2;
        else if (da < -Math.PI)
            da += PI2;

        double arcSweep = degSweep * Math.PI/180.0;
        // Radians become units by range per radian: a 270 degree sweep over 0..100 turns a 0.1
        // radian move into about 2.12 units.
        double dv = da * ((maximum-minimum)/arcSweep);
        // Subtracting makes clockwise turns raise the value, matching drawKnob, where the pointer
        // angle falls as the value rises.
        float v = value - (float)dv;
        if (v > maximum)
            v = maximum;
        if (v < minimum)
            v = minimum;

        updateValue(v);
        // Stored even when the value was clamped, so reversing past an end moves the value at once
        // instead of first winding back.
        lastAngle = a;
    }

    public void mouseReleased(MouseEvent e) {
        fDragging = false;
    }
    public void mouseMoved(MouseEvent e) {
        fDragging = false;
    }

    public void mouseClicked(MouseEvent e) {}
    public void mouseEntered(MouseEvent e) {}
    public void mouseExited(MouseEvent e) {}
    
    /**
     * Paints at once through the parent's Graphics; when the parent is not displayable getGraphics
     * returns null and nothing is drawn.
     */
    protected void refresh() {
        Graphics g = parent.getGraphics();
        if (g != null) {
            paint(g);
            g.dispose();
        }
    }

    /**
     * Listeners are told only of real changes and receive a null event, so they must read the new
     * value with getEUValue.
     */
    private void updateValue(float newValue) {
        if (value != newValue) {
            value = newValue;
            refresh();
            Enumeration elements = listeners.elements();
            while (elements.hasMoreElements()) {
                ((AdjustmentListener)elements.nextElement()).adjustmentValueChanged(null);
            }
        }
    }

    private void drawKnob(Graphics g) {

        final double PI2 = 2 * Math.PI;

        Color brightFaceColor = fEnabled ? ptrColor.brighter() : Color.lightGray;
        Color darkFaceColor = fEnabled ? ptrColor.darker() : Color.darkGray;

        // Calculate angles, all angles are in radians
        double arcSweep = degSweep * Math.PI/180.0;
        // The sweep is centred on straight up: with 270 degrees the minimum sits at 225 degrees
        // and the maximum at -45.
        double startAngle = (Math.PI - arcSweep)/2 + arcSweep;
        double units = (maximum-minimum)/arcSweep;
        // Example: value 50 of 0..100 on a 270 degree sweep gives 225 - 135 = 90 degrees, pointing
        // straight up.
        double a = startAngle - (value-minimum)/units;

        // The knob --- it is really just an oval
        int knobSize = (int)(2*dialRadius + 0.5);
        int left = (int)(cx - dialRadius + 0.5);
        int top = (int)(cy - dialRadius + 0.5);

        // We'll fill the oval with the faceColor
        g.setColor(fEnabled ? ptrColor : Color.gray);
        g.fillOval(left, top, knobSize, knobSize);
        // And put a nice border on the knob
        g.setColor(brightFaceColor);
        g.drawArc(left, top, knobSize-1, knobSize-1, 45, 180);
        g.drawArc(left+1, top+1, knobSize-3, knobSize-3, 45, 180);
        g.setColor(darkFaceColor);
        g.drawArc(left, top, knobSize-1, knobSize-1, 225, 180);
        g.drawArc(left+1, top+1, knobSize-3, knobSize-3, 225, 180);

        // The Nubs!
        double dialSize = dialRadius/NUB_SIZE;
        int nubSize = (int)(2*dialSize + 0.5);
        // 2*atan(8) is about 165.8 degrees, the length of each nub's bevel arc; nubSlice centres
        // that arc on the side of the nub facing the knob centre.
        double someAngle = Math.atan(NUB_SIZE)*2;
        double nubAngle = PI2/N_NUBS;
        double nubSlice = someAngle/2 + Math.PI;  // PI added to reverse
        int nubFatness = (int)(someAngle*180/Math.PI + 0.5);
        // Starting half a 30 degree step from the pointer leaves the pointer midway between two
        // nubs; the loop then steps once around a full turn.
        double na = (a + PI2)%PI2 + nubAngle/2;	// start near a
        double stopAngle = na + PI2;
        double x, y;
        while (na < stopAngle) {
            x = cx + dialRadius*Math.cos(na);
            y = cy - dialRadius*Math.sin(na);
            left = (int)(x - dialSize + 0.5);	// center it again
            top = (int)(y - dialSize + 0.5);
            g.setColor(ptrBkgrnd);
            g.fillOval(left, top, nubSize, nubSize);
            someAngle = (na-nubSlice)*180/Math.PI + 0.5;
            double c = na % PI2;
            g.setColor(c > PI2/8 && c < PI2*5/8    // 45 to 225 degrees
                    ? brightFaceColor : darkFaceColor);
            g.drawArc(left, top, nubSize-1, nubSize-1, (int)someAngle, nubFatness);
            na += nubAngle;
        }

        // The Pointer
        double pa = Math.PI/2;
        // The pointer is a triangle whose base runs 0.24 dial radii across the centre and whose
        // tip stops 2 pixels inside the rim.
        double pw = dialRadius * .12;
        Polygon pointer = new Polygon();
        x = cx + pw*Math.cos(a - pa);		// one base corner
        y = cy - pw*Math.sin(a - pa);
        pointer.addPoint((int)(x + 0.5), (int)(y + 0.5));
        x = cx + (dialRadius - 2)*Math.cos(a);
        y = cy - (dialRadius - 2)*Math.sin(a);
        pointer.addPoint((int)(x + 0.5), (int)(y + 0.5));
        x = cx + pw*Math.cos(a + pa);		// other base corner
        y = cy - pw*Math.sin(a + pa);
        pointer.addPoint((int)(x + 0.5), (int)(y + 0.5));
        g.setColor( fEnabled ? ptrBkgrnd : Color.lightGray);
        g.fillPolygon(pointer);

        // The bearing of the knob, centered on the dial
        dialSize = dialRadius/4;
        knobSize = (int)(2*dialSize + 0.5);
        left = (int)(cx - dialSize + 0.5);
        top = (int)(cy - dialSize + 0.5);
        g.setColor(fEnabled ? ptrColor : Color.gray);
        g.fillOval(left, top, knobSize, knobSize);
    }
}
