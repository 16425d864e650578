package com.prinofen.widgets;

import com.prinofen.factorycast.MonitorNumber;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.gde.MonitorSupport;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

/**
 * Motor widget runtime.
 */
public class ExtMotor extends ExtMotorGui implements GraphicalObject,PropertyChangeListener,Serializable {

	static final long serialVersionUID = 5918093893233826405L;
	/**
   * Monitor value.
   */
  private MonitorNumber monitor = new MonitorNumber();
  /**
   * Monitor support.
   */
  private MonitorSupport support = new MonitorSupport(monitor, this);
  
  // Optimize drawing
  /**
   * Permit to optimize drawing.
   */
  private boolean brefresh= false;

  /**
   * Current PLC value.
   */
  private transient long value;

  /**
   * Register listener.
   */
  public ExtMotor() {
	  super();
    monitor.addPropertyChangeListener(this);
  }

   /**
   * Implements setup method.
   * @param evt server change event.
   */
  public void serverChanged(ServerChangeEvent evt) {
    monitor.serverChanged(evt);
  }

  /**
   * Implements enable user input method.
   */
  public void enableUserInput() {
  }
  /**
   * Implements disable user input method.
   */
  public void disableUserInput() {
  }

  /**
   * Gets component simple status.
   * @return status
   */
  public String getStatus() {
    return support.getStatus();
  }

  /*
   * (non-Javadoc)
   * @see com.prinofen.gde.GraphicalObject#isErrorStatus()
   */
  public boolean isErrorStatus() {
	  // Keeps the GUI's error field current for painting.
	  bstatusError = support.isErrorStatus();
	  return support.isErrorStatus();
  }
  /**
   * Gets PLC value property.
   * @return PLC value
   */
  public long getPlcValue() {
    return value;
  }
  
  /**
   * Sets PLC value property.
   * @param value the PlcValue
   */
  public void setPlcValue(long value) {
    this.value = value;
    // The setter updates the display without the repaint logic used in propertyChange.
    setValue(value);
  }

  /**
   * Gets address property.
   * @return address property
   */
  public String getAddress() {
    return monitor.getAddress();
  }
  /**
   * Sets address property.
   * @param address address property
   */
  public void setAddress(String address) {
    monitor.setAddress(address);
  }


  /**
   * Gets datatype property.
   * @return datatype property
   */
  public short getDatatype() {
    return monitor.getDatatype();
  }
  /**
   * Sets datatype property.
   * @param datatype datatype property
   */
  public void setDatatype(short datatype) {
    monitor.setDatatype(datatype);
  }
 

   /**
   * property change listener on "value" property
   * @see java.beans.PropertyChangeListener#propertyChange(PropertyChangeEvent)
   */
  public void propertyChange(PropertyChangeEvent evt) {
    if (evt.getPropertyName().equals("value")) {
      value = monitor.getValue().longValue();
      setValue(value);
      // Values 0 and 1 repaint on every update and clear the flag. Other values repaint only on
      // the first arrival after a 0 or 1, so a stream of them is drawn once.
      if ((value == 0) || (value == 1))
      {
    	  repaint();
    	  brefresh = false;
      }
      else
      {
    	  if (!brefresh)
    	  {
    		  repaint();
    		  brefresh = true;
    	  }
      }
    }
  }

}
