/*
 * Shows a short text read from a monitored server value in a bevelled AWT canvas. The MonitorInt
 * reports new data as a "values" property change; propertyChange unpacks each 16-bit word into two
 * 8-bit characters, stopping at the first zero byte or at maxLength, and setValue stores the
 * result and repaints. setMaxLength also sets how many words the monitor fetches, and server and
 * status calls are passed on to the monitor and the MonitorSupport.
 */
package com.prinofen.widgets;

import com.prinofen.factorycast.MonitorInt;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.gde.MonitorSupport;
import com.prinofen.gde.Wrapper;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

public class LiveText extends Canvas implements GraphicalObject, PropertyChangeListener,
        Serializable {

    static final long serialVersionUID = 1624606043276780922L;

    private boolean
        fSwapBytes = false, fCentered = true;
    /**
     * Kept within 1..1024 by setMaxLength.
     */
    private short
        maxLength = 1;			// number of characters to show
    /**
     * Transient, so null after deserialization; getValue then returns an empty string.
     */
    private transient String
        value;
    private MonitorInt
        monitor = new MonitorInt();
    private MonitorSupport
        support = new MonitorSupport(monitor, this);


    public LiveText() {
        super();

        InitWrapper();

        setBackground(Color.white);
        setForeground(Color.black);
        setFont(new Font("SansSerif", Font.PLAIN, 12));
        monitor.addPropertyChangeListener(this);
    }

    /**
     * These are static Wrapper fields shared by every Wrapper; paint writes them again whenever
     * BORDER_WIDTH differs from 4.
     */
    private void InitWrapper() {
        Wrapper.BORDER_WIDTH = 4;
        Wrapper.BORDER_WIDTH_X2 = Wrapper.BORDER_WIDTH * 2;
    }




    public Dimension getMinimumSize() {
        int h = Toolkit.getDefaultToolkit().getFontMetrics(getFont()).getHeight();
        return new Dimension(30, h);
    }




    /**
     * For example, a minimum width of 30 becomes a preferred width of 100.
     */
    public Dimension getPreferredSize() {
        Dimension size = getMinimumSize();
        size.width += 70;
        return size;
    }




    public void paint(Graphics g) {
        Dimension size = getSize();
        FontMetrics fm = g.getFontMetrics(getFont());
        int tx = 0;
        if (fCentered)
            tx = (size.width - fm.stringWidth(getValue())) / 2;
        int ty = (size.height + fm.getHeight()) / 2 - fm.getDescent();

        g.setColor(getForeground());
        g.setFont(getFont());
        g.drawString(getValue(), tx, ty);
        g.setColor(getBackground());		// true means raised bevel
        // The bevelled border is drawn after the text, in the background colour.
        g.draw3DRect(0, 0, size.width - 1, size.height - 1, true);

        if (Wrapper.BORDER_WIDTH != 4)
            InitWrapper();
    }






    public void serverChanged(ServerChangeEvent serverChangedEvent) {
        monitor.serverChanged(serverChangedEvent);
    }

    public void enableUserInput() {
    }

    public void disableUserInput() {
    }


    public String getStatus() {
        return support.getStatus();
    }


    public boolean isErrorStatus() {
        return support.isErrorStatus();
    }

    public void propertyChange(PropertyChangeEvent evt) {
        String propName = evt.getPropertyName();
        if (propName.equals("values")) {
            short[] shorts = monitor.getValues();
            StringBuffer buf = new StringBuffer();
            // Without swapping, a word 0x4142 yields 'A' then 'B'; with swapping, 'B' then 'A'. A
            // zero byte ends the text.
            for (int i = 0; i < shorts.length; i++) {
                byte b0, b1;
                if (fSwapBytes) {
                    b0 = (byte)shorts[i];	// low byte holds the first character
                    b1 = (byte)(shorts[i] >> 8);
                } else {
                    b0 = (byte)(shorts[i] >> 8);
                    b1 = (byte)shorts[i];
                }
                if (b0 != 0 && buf.length() < maxLength) {
                    // Masking turns the signed byte into a char from 0 to 255 rather than a
                    // sign-extended one.
                    buf.append((char)(b0 & 0x00FF));
                    if (b1 != 0 && buf.length() < maxLength)
                        buf.append((char)(b1 & 0x00FF));
                    else
                        break;
                } else
                    break;
            }
            setValue(buf.toString());
        }
    }

    public String getValue() {
        return value!=null ? value : new String();
    }

    public void setValue(String value) {
        // value must not be null; setValue(getValue()) passes an empty string instead.
        if (value.length() > maxLength)			// keep at most
            value = value.substring(0, maxLength);	// maxLength chars
        this.value = value;
        repaint();
    }


    public short getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(short maxLength) {
        this.maxLength = (short)Math.max(Math.min(maxLength, 1024), 1);
        // Two characters fit in each word, so the count rounds up: 5 characters need 3 words.
        monitor.setQuantity((short)((this.maxLength+1) / 2));
        // Storing the current text again trims it to a shorter new limit.
        setValue(getValue());
    }

    public boolean isSwapBytesEnabled() {
        return fSwapBytes;
    }

    public void setSwapBytesEnabled(boolean state) {
        // Takes effect only at the next "values" event; the shown text is not rebuilt.
        fSwapBytes = state;
    }

    public boolean isCentered() {
        return fCentered;
    }

    public void setCentered(boolean state) {
        fCentered = state;
        repaint();
    }

    public String getAddress() {
        return monitor.getAddress();
    }

    public void setAddress(String address) {
        monitor.setAddress(address);
    }
}
