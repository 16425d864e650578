/*
 * Chart connects six Pen objects to the ChartGui canvas it extends. Each indexed accessor sends
 * pen index 0 to 5 to the matching pen, and the status methods report the first pen that is in
 * error. serverChanged passes each server event to every pen, then moves the chart's property
 * listener to the new comm bean, whose "started" property starts and stops plotting. readObject
 * rebuilds the pens when the serialized data has none, moving the old single monitor's settings
 * onto pen 0.
 */
package com.prinofen.widgets;

import com.prinofen.factorycast.CommBean;
import com.prinofen.factorycast.CommBeanSupport;
import com.prinofen.factorycast.MonitorNumber;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.gde.GraphicalObject;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

/**
 * The <code> Chart </code> is a chart recorder with up to six traces.
 */
public class Chart
    extends ChartGui
    implements GraphicalObject, PropertyChangeListener, Serializable
{


//------------------------ Constants -------------------------------------------

  static final long serialVersionUID = -5164045147132199016L;

//------------------------ Variables -------------------------------------------
private transient CommBean comm;
// sub objects
private Pen pen0 = new Pen(0, this);
private Pen pen1 = new Pen(1, this);
private Pen pen2 = new Pen(2, this);
private Pen pen3 = new Pen(3, this);
private Pen pen4 = new Pen(4, this);
private Pen pen5 = new Pen(5, this);

  /**
   * monitor, minValue and maxValue are read only by readObject, when it converts data that has no
   * pens; after conversion monitor is null.
   */
  private MonitorNumber monitor;
  private float minValue;
  private float maxValue;


//------------------------ public methods --------------------------------------

/**
 * is called when the comm or server property changes
 */
public void serverChanged(ServerChangeEvent evt) {
    // Every pen gets the event first, whether or not it carries a comm bean, so the pens are
    // updated before the chart's own listener moves.
    pen0.serverChanged(evt);
    pen1.serverChanged(evt);
    pen2.serverChanged(evt);
    pen3.serverChanged(evt);
    pen4.serverChanged(evt);
    pen5.serverChanged(evt);
    CommBean commBean = evt.getCommBean();
    if(commBean != null) { //new valid commBean
      // The old comm, or the same one, loses the listener first, so the chart is registered once.
      if(comm != null) ((CommBeanSupport)comm).removePropertyChangeListener(this);
      comm = commBean;
      ((CommBeanSupport)comm).addPropertyChangeListener(this);
    }
    else if(comm != null) ((CommBeanSupport)comm).removePropertyChangeListener(this);
}

// Overriden to prvent default behavior
public void enableUserInput() {
}
// Overriden to prvent default behavior
public void disableUserInput() {
}



// compute status from the various refs and subobjects
public String getStatus() {
  // Pens are checked in index order, so the lowest index wins: with pens 2 and 4 in error, pen 2's
  // status is returned. The result is "" when no pen is in error.
  if(pen0.isErrorStatus()) return pen0.getStatus();
  else
  if(pen1.isErrorStatus()) return pen1.getStatus();
  else
  if(pen2.isErrorStatus()) return pen2.getStatus();
  else
  if(pen3.isErrorStatus()) return pen3.getStatus();
  else
  if(pen4.isErrorStatus()) return pen4.getStatus();
  else
  if(pen5.isErrorStatus()) return pen5.getStatus();
  else return "";
}

// Check if this object is status
//
public boolean isErrorStatus() {
  // This uses the same order and test as getStatus, so it is true exactly when getStatus returns a
  // pen's status.
  if(pen0.isErrorStatus()) return true;
  else
  if(pen1.isErrorStatus()) return true;
  else
  if(pen2.isErrorStatus()) return true;
  else
  if(pen3.isErrorStatus()) return true;
  else
  if(pen4.isErrorStatus()) return true;
  else
  if(pen5.isErrorStatus()) return true;
  else return false;
}


public void setMinimum(float f) {
    // The new minimum goes into the GUI range first, then every pen's refreshValue is called, so a
    // pen that reads the range sees the new bound.
    super.setMinimum(f);
    pen0.refreshValue();
    pen1.refreshValue();
    pen2.refreshValue();
    pen3.refreshValue();
    pen4.refreshValue();
    pen5.refreshValue();
}

public void setMaximum(float f) {
    // The steps run in the same order as in setMinimum, with the maximum bound.
    super.setMaximum(f);
    pen0.refreshValue();
    pen1.refreshValue();
    pen2.refreshValue();
    pen3.refreshValue();
    pen4.refreshValue();
    pen5.refreshValue();
}

public void setMinValue(int i, float value) {
    // An index outside 0 to 5 matches no case and the call does nothing.
    switch(i) {
    case 0: pen0.setMinValue(value); break;
    case 1: pen1.setMinValue(value); break;
    case 2: pen2.setMinValue(value); break;
    case 3: pen3.setMinValue(value); break;
    case 4: pen4.setMinValue(value); break;
    case 5: pen5.setMinValue(value); break;
    }
}

public float getMinValue(int i) {
    switch(i) {
    case 0: return pen0.getMinValue();
    case 1: return pen1.getMinValue();
    case 2: return pen2.getMinValue();
    case 3: return pen3.getMinValue();
    case 4: return pen4.getMinValue();
    case 5: return pen5.getMinValue();
    }
    // An index outside 0 to 5 gets 0.0, which looks the same as a pen whose minimum really is 0.
    return (float)0.0;
}

public void setMaxValue(int i, float value) {
    switch(i) {
    case 0: pen0.setMaxValue(value); break;
    case 1: pen1.setMaxValue(value); break;
    case 2: pen2.setMaxValue(value); break;
    case 3: pen3.setMaxValue(value); break;
    case 4: pen4.setMaxValue(value); break;
    case 5: pen5.setMaxValue(value); break;
    }
}

public float getMaxValue(int i) {
    switch(i) {
    case 0: return pen0.getMaxValue();
    case 1: return pen1.getMaxValue();
    case 2: return pen2.getMaxValue();
    case 3: return pen3.getMaxValue();
    case 4: return pen4.getMaxValue();
    case 5: return pen5.getMaxValue();
    }
    // As with getMinValue, an index outside 0 to 5 gets 0.0.
    return (float)0.0;
}


public String getAddress(int i) {
    switch(i) {
    case 0: return pen0.getAddress();
    case 1: return pen1.getAddress();
    case 2: return pen2.getAddress();
    case 3: return pen3.getAddress();
    case 4: return pen4.getAddress();
    case 5: return pen5.getAddress();
    }
    // An index outside 0 to 5 gets an empty address.
    return "";
}

public void setAddress(int i, String address) {
    switch(i) {
    case 0: pen0.setAddress(address); break;
    case 1: pen1.setAddress(address); break;
    case 2: pen2.setAddress(address); break;
    case 3: pen3.setAddress(address); break;
    case 4: pen4.setAddress(address); break;
    case 5: pen5.setAddress(address); break;
    }
}

public short getDatatype(int i) {
    switch(i) {
    case 0: return pen0.getDatatype();
    case 1: return pen1.getDatatype();
    case 2: return pen2.getDatatype();
    case 3: return pen3.getDatatype();
    case 4: return pen4.getDatatype();
    case 5: return pen5.getDatatype();
    }
    // An index outside 0 to 5 gets datatype 0.
    return 0;
}

public void setDatatype(int i, short datatype) {
    switch(i) {
    case 0: pen0.setDatatype(datatype); break;
    case 1: pen1.setDatatype(datatype); break;
    case 2: pen2.setDatatype(datatype); break;
    case 3: pen3.setDatatype(datatype); break;
    case 4: pen4.setDatatype(datatype); break;
    case 5: pen5.setDatatype(datatype); break;
    }
}



//-----------------------------------------------------------------------------
// We need to start and stop the chart when the comm is started or stopped
//-----------------------------------------------------------------------------
public void propertyChange(PropertyChangeEvent anEvent) {
    // Only "started" is handled. The state is read from comm's isStarted rather than from the
    // event. comm is set here because the chart listens only on the bean that serverChanged
    // stored.
    if(anEvent.getPropertyName().equals("started")) {
      if( ((CommBeanSupport) comm).isStarted())
        start();
      else stop();
    }
// else ignore
}

private void readObject(ObjectInputStream inputStream) throws IOException, ClassNotFoundException{
  try {
    inputStream.defaultReadObject();
    
    // Field initializers do not run when an object is read back, so pens absent from the stream
    // come back null. A null pen0 is taken to mean that all six are absent.
    if (pen0 == null){ // pens missing in the serialized data
      pen0 = new Pen(0, this);
      pen1 = new Pen(1, this);
      pen2 = new Pen(2, this);
      pen3 = new Pen(3, this);
      pen4 = new Pen(4, this);
      pen5 = new Pen(5, this);
      //copy the old monitor settings to pen 0 and drop the monitor
      if (monitor != null){
        // The monitor's address and datatype, plus the old minValue and maxValue, become pen 0's
        // settings, so the chart keeps plotting the same point.
        pen0.setAddress(monitor.getAddress());
        pen0.setDatatype(monitor.getDatatype());
        pen0.setMinValue(minValue);
        pen0.setMaxValue(maxValue);
        // Dropping the monitor keeps this conversion from running again and stops the monitor
        // being written out with the chart.
        monitor = null;
      }
    } 
  }
  catch(ClassNotFoundException e){
    // A missing class is logged and passed on, so the chart fails to load instead of coming back
    // partly initialized.
    System.err.println("ClassNotFoundException reading Chart object: "+e.getMessage());
    // The exception is thrown again after logging, so the caller sees the load fail.
    throw e;
  }
}


} //class
