/*
 * Binds a vertical selector to a server variable. A MonitorNumber reads the variable and a
 * SetNumber writes it, and both are kept on the same address and datatype. When the selection
 * changes while user input is enabled, the selected value is sent as a Long, and a failure becomes
 * an error status. Server changes reach both objects. The widget stays enabled only while a
 * communication bean is present and user input was last enabled.
 */
package com.prinofen.widgets;

import com.prinofen.factorycast.MonitorNumber;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.factorycast.SetNumber;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.gde.WriteSupport;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.Serializable;

public class VSelector
    extends VSelectorGui
    implements GraphicalObject, SelectorSupportInterface, ItemListener, Serializable {
  static final long serialVersionUID = -4429885131705062399L;

  /**
   * Remembers the last enable or disable request so that serverChanged can restore it. Being
   * transient, it is false again after deserialization.
   */
  private transient boolean fEnabled;
  private SetNumber setter =
      new SetNumber();
  private MonitorNumber monitor =
      new MonitorNumber();
  private WriteSupport writeSupport =
      new WriteSupport(setter, this);
  private SelectorSupport readSupport =
      new SelectorSupport(this, monitor, this);

  {
    // Runs after the field initializers above, so readSupport and setter exist before any item
    // event is handled.
    addItemListener(this);
  }

  public void serverChanged(ServerChangeEvent e) {
    monitor.serverChanged(e);
    setter.serverChanged(e);
    // Without a communication bean the widget is disabled but fEnabled is kept, so the next server
    // with a bean restores the user's choice.
    if (e.getCommBean() != null) {
      setter.enableAccessChecking(e.getVarLookup());
      setEnabled(fEnabled);
    } else {
      setEnabled(false);
    }
  }

  public void enableUserInput() {
    fEnabled = true;
    setEnabled(fEnabled);
  }

  public void disableUserInput() {
    fEnabled = false;
    setEnabled(fEnabled);
  }

  // Methods from SelectorSupport
  public String getStatus() {
    return readSupport.getStatus();
  }

  public boolean isErrorStatus() {
    return readSupport.isErrorStatus();
  }

  // Methods from MonitorRef
  public String getAddress() {
    return monitor.getAddress();
  }

  public void setAddress(String address) {
    monitor.setAddress(address);
    // The setter takes the address back from the monitor rather than from the argument, so both
    // hold the same stored value.
    setter.setAddress(monitor.getAddress());
  }

  // Methods from MonitorNumber
  public short getDatatype() {
    return monitor.getDatatype();
  }

  public void setDatatype(short datatype) {
    monitor.setDatatype(datatype);
    setter.setDatatype(monitor.getDatatype());
  }

  // Method from ItemListener
  /* (non-Javadoc)
   * @see java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
   */
  public void itemStateChanged(ItemEvent e) {
    // Selection changes made while input is disabled are not sent to the server.
    if (fEnabled) {
      readSupport.updateNotify();
      try {
        setter.setValue(new Long(getSelectedValue()));
        setter.sendValues();
      } catch (Exception ex) {
        // The exception message becomes an error status instead of escaping from the AWT listener.
        writeSupport.setStatus(true, ex.getMessage());
      }
    }
  }

  public boolean select(long value) {
    // Returns true when the value is already selected; otherwise true only if setSelection really
    // took it, so a value that is not among the choices yields false.
    if (value != getSelectedValue()) {
      setSelection(value);
      return getSelectedValue() == value;
    } else
      return true;
  }
}
