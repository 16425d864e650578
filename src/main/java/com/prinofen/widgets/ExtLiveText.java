package com.prinofen.widgets;

import com.prinofen.factorycast.MonitorInt;
import com.prinofen.factorycast.MonitorRef;
import com.prinofen.factorycast.MonitorString;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.factorycast.SetNumber;
import com.prinofen.factorycast.SetRef;
import com.prinofen.factorycast.SetString;
import com.prinofen.gde.GdeDisplayList;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.gde.MonitorSupport;
import com.prinofen.gde.WriteSupport;
import com.prinofen.vars.VarInfo;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;

/**
 * This component displays a value of a holding register or input
 * register as text (ASCII in the value words.)
 *
 *
 *
 * @see MonitorInt
 * @see SetNumber
 *
 * @see MonitorString
 * @see SetString
 */
public class ExtLiveText extends ExtLiveTextGui
implements GraphicalObject, PropertyChangeListener, InputActionListener, Serializable {
    static final long serialVersionUID = 1624606043276780922L;
    private short               m_maxLength = 16;
    private boolean             m_fSwapBytes = false;
    private boolean             m_fCentered = true;
    private MonitorRef          m_monitor;          //! holding/input register
    private SetRef              m_setter;
    private MonitorSupport      m_readSupport;      // monitors read requests
    private WriteSupport        m_writeSupport;     // monitorss write requests

    private transient boolean           m_fEnabled;
    private transient GdeDisplayList    m_gdtFiles;
    private transient ServerChangeEvent m_commServer;
    private transient String            m_lastValue = "";

    /**
     * Default Constructor; creates a ExtLiveText Widget with a default GraphicalObject value read request
     * class.
     */
    public ExtLiveText() {
        super();
        addInputActionListener(this);
        // default to a monitoring an (invalid) address
        setAddress("");
    }

    public void enableUserInput() {
        m_fEnabled = true;
        super.setEnabled(m_fEnabled);
    }

    public void disableUserInput() {
        m_fEnabled = false;
        super.setEnabled(m_fEnabled);
    }

    public String getStatus() {
        return m_readSupport.getStatus();
    }

    public boolean isErrorStatus() {
        return m_readSupport.isErrorStatus();
    }

    /**
     * PropertyChangeListener interface method. Receives change events from read data and updates
     * display.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        // Single value events carry a Number for integer monitors and a String for string
        // monitors.
        if (evt.getPropertyName().equals("value")) {
            Object o = evt.getNewValue();
            m_lastValue = (m_monitor instanceof MonitorInt) ? ((Number)o).toString() : (String)o;
            setValue(m_lastValue);
        }
        else if (evt.getPropertyName().equals("values")) {
            // Word array events: each word holds two ASCII characters, high byte first unless
            // bytes are swapped.
            short[] aValues = ((MonitorInt)m_monitor).getValues();
            byte[] abeWord = new byte[2];
            StringBuffer sb = new StringBuffer();

            for (int i = 0; i < aValues.length; ++i) {
                // break up words and tack them onto the byte array
                if (m_fSwapBytes) {
                    abeWord[1] = (byte)(aValues[i] >> 8);
                    abeWord[0] = (byte)(aValues[i]);
                }
                else {
                    abeWord[0] = (byte)(aValues[i]>>8);
                    abeWord[1] = (byte)(aValues[i]);
                }
                // A zero byte ends the text, and at most m_maxLength characters are kept. Example:
                // words 0x4142, 0x4300 give "ABC".
                if (abeWord[0] != 0) {
                    if (sb.length() < m_maxLength) {
                        sb.append((char)(abeWord[0]&0xff));
                        // add next byte if not null
                        if (abeWord[1] != 0) {
                            if (sb.length() < m_maxLength) {
                                sb.append((char)(abeWord[1]&0xff));
                            }
                            else break;
                        }
                        else break;
                    }
                    else break;
                }
                else break;  // finished writing name
            }
            m_lastValue = sb.toString();
            setValue(m_lastValue);
        }
    }

    /**
     * Returns the maximum number of bytes this component can display.
     */
    public short getMaxLength() { return m_maxLength; }

    /**
     * Sets the maximum number of bytes this component can display.
     *
     * @param maxLength     Max number of bytes to display (1-1024)
     */
    public void setMaxLength(short maxLength) {
        // constrain to positive length
        m_maxLength = (short)Math.max(Math.min(maxLength,1024), 1);

        // set quantity of words needed to obtain string length
        short q = (m_monitor instanceof MonitorInt)
            ? (short)((m_maxLength + 1)/2) : m_maxLength;
        m_monitor.setQuantity(q);

        // update widget on way to recenter text.
        setValue(getValue());
    }

    /**
     * Gets the value displayed by this widget.
     */
    public String getValue() {
        // Never returns null; an unset value reads as an empty string.
        return (super.svalue != null) ? super.svalue : new String();
    }

    /**
     * Sets new text to display.
     *
     * @param value String value
     */
    public void setValue(String value) {
        String str;
        // Text longer than the max length is cut to its first m_maxLength characters.
        if (value.length() > m_maxLength) {
            str = value.substring(0,m_maxLength);
        }
        else {
            str = value;
        }
        super.svalue = str;
        super.fValueShown = false;
        repaint();
    }

    /**
     * When set to true, this property causes two byte values to
     * be displayed in reverse order; otherwise first byte is first.
     *
     * @return when true, swaps bytes in value words, low byte was first
     */
    public boolean isSwapBytesEnabled() {
        return m_fSwapBytes;
    }

    /**
     * When set to true, this property causes two byte values to
     * be displayed in reverse order.
     *
     * @param fSwapBytes    when true, swaps bytes in value words, low byte was first
     *
     */
    public void setSwapBytesEnabled(boolean fSwapBytes){
        m_fSwapBytes = fSwapBytes;
    }

    /**
     * When set to true, displays the string and centers when there is sufficient whitespace.
     *
     * @return when true text is centered if fully started within left/right margin when resized
     */
    public boolean isCentered()  {
        return m_fCentered;
    }

    /**
     * When set to true, displays the string and centers when there is sufficient whitespace.
     */
    public void setCentered(boolean fCentered) {
        m_fCentered = fCentered;
        repaint();
    }

    /**
     * Returns the address of the register this component displays and writes.
     */
    public String getAddress() {
        return (m_monitor != null) ? m_monitor.getAddress() : "";
    }

    /**
     * Sets the address of the register this component displays and writes.
     */
    public void setAddress(String address) {
        // Old listeners are removed first so the replaced monitor no longer updates this widget.
        boolean fMonitors = m_monitor != null;

        // remove existing listeners
        if (fMonitors) {
            m_monitor.deregister();
            m_monitor.removePropertyChangeListener(this);
        }

        // determine data type for address to create correct baen type
        short sMaxLen = 0;
        try {
            VarInfo vi = m_commServer.getVarLookup().get(address);
            // Only data type 9 is read as a string variable; any lookup failure, including no
            // server yet, falls back to integer registers.
            sMaxLen = (vi.getDataType() == 9)
                ? vi.getMaxStrLen() : 0;
        }
        catch (Exception e) {}

        // create proper couples of monitor/setter depending on datatype
        if (sMaxLen == 0) {
            m_monitor = new MonitorInt();
            m_setter = new SetNumber();
        }
        else {
            m_monitor = new MonitorString();
            m_setter = new SetString();

            setMaxLength(sMaxLen);
        }

        // initialize monitor before using it
        serverChanged(m_commServer);

        // register with the monitor
        m_monitor.addPropertyChangeListener(this);
        m_monitor.setAddress(address);
        // setMaxLength sets the quantity for the new monitor: two characters a word for integer
        // registers.
        setMaxLength(getMaxLength());
        // The setter writes to the same address the monitor resolved.
        m_setter.setAddress(m_monitor.getAddress());

        // establish supports
        m_readSupport = new MonitorSupport(m_monitor, this);
        m_writeSupport = new WriteSupport(m_setter, this);
    }

    /**
     * ServerChangeListener interface method. Receives change events on server state change.
     */
    public void serverChanged(ServerChangeEvent evt) {
        // A null event is ignored; the last server is kept.
        if (evt != null) {
            m_commServer = evt;

            // Setters are created together with the monitor, so a non-null monitor means m_setter
            // is set.
            if (m_monitor != null) {
                m_setter.serverChanged(evt);
                m_monitor.serverChanged(evt);
                if (evt.getCommBean() != null) {
                    m_setter.enableAccessChecking(evt.getVarLookup());
                }
            }
        }
    }

    /**
     * InputActionListener interface method. Receives change events from user and updates bit-level value.
     */
    public void inputActionPerformed(ActionEvent evt) {
        String sText;
        byte[] abeText;

        sText = super.input.getText();
        if (m_monitor instanceof MonitorString) {
            ((SetString)m_setter).setQuantity(m_maxLength);
            ((SetString)m_setter).setValue(sText);
        }
        else {
            try {
                abeText = sText.getBytes("ASCII");
            }
            catch (UnsupportedEncodingException ex) {
                m_writeSupport.setStatus(true, ex.getMessage());
                return;
            }
            // Text is packed two bytes per word and padded with zero words up to the max length.
            int nLen = Math.min(m_maxLength, abeText.length);
            Number[] anValues = new Number[(m_maxLength+1)/2];

            int i = 0, j = 0;
            while (i < m_maxLength) {
                String s;
                if (i < nLen) {
                    // Each byte goes in as two hex digits, so a tab gives "09".
                    String s1 = String.format("%02x", abeText[i]);
                    String s2 = (i < nLen-1) ? String.format("%02x", abeText[i+1]) : "00";
                    s = (m_fSwapBytes)
                        ? s2+s1
                        : s1+s2;
                }
                else s = "0000";
                // Example: "AB" unswapped gives "41"+"42", word 0x4142; a trailing odd byte pairs
                // with "00".
                anValues[j] = new Integer(Integer.parseInt(s, 16));
                i += 2;
                j++;
            }
            ((SetNumber)m_setter).setValues(anValues);
        }
        try {
            m_setter.sendValues();
        }
        catch(Exception excp) {
            // On a failed write the error is reported and the last value read is shown again.
            m_writeSupport.setStatus(true, excp.getMessage());

            // restore display to last know value
            setValue(m_lastValue);
        }
    }
}
