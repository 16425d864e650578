package com.prinofen.widgets;

import com.prinofen.factorycast.MonitorNumber;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.factorycast.SetNumber;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.gde.WriteSupport;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * A bean that displays a horizontal, interactive <b>selector</b>.
 */
public class HSelector extends HSelectorGui implements GraphicalObject, SelectorSupportInterface, ItemListener, java.io.Serializable
{
  static final long serialVersionUID = -5020131975532073590L;

  // embedded support objects ----

  private transient boolean fEnabled;

  private SetNumber     setter  = new SetNumber();
  private MonitorNumber monitor = new MonitorNumber();

  private WriteSupport  writeSupport  = new WriteSupport (setter, this);
  private SelectorSupport readSupport = new SelectorSupport (this, monitor, this);

  // support methods ----

  public void serverChanged (ServerChangeEvent e)
  {
    // Both the reader and the writer must follow the new server before the enabled state is worked
    // out.
    monitor.serverChanged (e);

    setter.serverChanged (e);

    // Input is allowed only while a communication bean is present, and then only if the user has
    // enabled it; without one the selector is always disabled.
    if (e.getCommBean() != null) {
      setter.enableAccessChecking (e.getVarLookup());
      // fEnabled holds the user's choice, so it is restored when a server comes back.
      super.setEnabled (fEnabled);
    } else {
      super.setEnabled (false);
    }
  }

  public void enableUserInput()
  {
    fEnabled = true;
    super.setEnabled (fEnabled);
  }

  public void disableUserInput()
  {
    fEnabled = false;
    super.setEnabled (fEnabled);
  }

  public String getStatus()
  {
    return readSupport.getStatus();
  }

  public boolean isErrorStatus()
  {
    return readSupport.isErrorStatus();
  }

  /**
   * Retrieves the numeric address.
   *
   * @return A numeric address.
   */
  public String getAddress()
  {
    return monitor.getAddress();
  }

  /**
   * Sets the numeric address.
   *
   * @param ref A numeric address.
   */
  public void setAddress (String ref)
  {
    monitor.setAddress (ref);
    // The setter takes the address as the monitor stores it, so reads and writes use the same
    // address.
    setter.setAddress (monitor.getAddress());
  }

  /**
   * Retrieves the type of data associated with the selector.
   *
   * @return A data type.
   */
  public short getDatatype()
  {
    return monitor.getDatatype();
  }

  /**
   * Sets the type of data associated with the numeric address.
   *
   * @param datatype A data type.
   */
  public void setDatatype (short datatype)
  {
    monitor.setDatatype (datatype);
    // The setter takes the data type back from the monitor, so both use the same value.
    setter.setDatatype (monitor.getDatatype());
  }

  // event ----

  public void itemStateChanged (ItemEvent e) 
  {
    // While input is disabled, selection changes are neither reported nor written to the server.
    if (fEnabled) {
      readSupport.updateNotify();

      try {
        setter.setValue (new Long (getSelectedValue()));
        setter.sendValues();
      } catch (Exception x) {
        // A failed write is shown as an error status with the exception's message and is not
        // thrown further.
        writeSupport.setStatus (true, x.getMessage());
      }
    }
  }

  // SelectorSupportInterface

  public boolean select (long value)
  {
    // Returns true when the value is already selected, and otherwise reports whether setSelection
    // actually reached the value; false means the value is not on the list.
    if (value == getSelectedValue()) {
      return true;
    } else {
      setSelection (value);
      return getSelectedValue() == value;
    }
  }

  // constructor ----

  public HSelector()
  {
    super();

    // The selector listens to its own item events to pass the user's choice to the server.
    addItemListener (this);
  }
} /* HSelector */
