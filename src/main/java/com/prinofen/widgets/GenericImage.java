/*
 * Bean that shows an image driven by a PLC value. A MonitorNumber watches the configured address,
 * and on each "value" property change this class stores the number and passes it to the inherited
 * setValue. Server changes are forwarded to the monitor, status comes from MonitorSupport, and
 * setPlcValue lets a caller push a value directly.
 */
package com.prinofen.widgets;

import com.prinofen.factorycast.MonitorNumber;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.gde.MonitorSupport;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

/**
 * JavaBean showing an image driven by a PLC value.
 */

public class GenericImage extends GenericImageGui implements GraphicalObject, PropertyChangeListener, Serializable
{
   static final long serialVersionUID=5918093893233826405L;
   /**
    * Transient, so after deserialization this reads 0 until the monitor or setPlcValue supplies a
    * value.
    */
   private transient long value;
   private MonitorNumber monitor = new MonitorNumber();
   private MonitorSupport support = new MonitorSupport(monitor, this);

   /**
    * Creates a new GenericImage.
    */
   public GenericImage()
   {
      super();
      monitor.addPropertyChangeListener(this);
   }
  
   public void serverChanged(ServerChangeEvent e)
   {
      monitor.serverChanged(e);
   }


   /**
    * Both input hooks are empty: the bean only displays and takes no user input.
    */
   public void enableUserInput()
   {
   }


   public void disableUserInput()
   {
   }  


   public String getStatus()
   {
      return support.getStatus();
   }

   public boolean isErrorStatus()
   {
      // Besides answering, this copies the flag into the inherited bstatusError field, which
      // changes only when this method is called.
      super.bstatusError = support.isErrorStatus();
      return support.isErrorStatus();
   }

   public long getPlcValue()
   {
      return value;
   }

   public void setPlcValue(long newValue)
   {
      value = newValue;
      super.setValue(value);
   }

   public String getAddress()
   {
      return monitor.getAddress();
   }
   
   public void setAddress(String address)
   {
      monitor.setAddress(address);
   }

   public short getDatatype()
   {
      return monitor.getDatatype();
   }
   
   public void setDatatype(short type)
   {
      monitor.setDatatype(type);
   }
   
   public void propertyChange(PropertyChangeEvent evt)
   {
      if (evt.getPropertyName().equals("value"))
         {
            value = monitor.getValue().longValue();
            super.setValue(value);
         }
      // Repaints on every property change from the monitor, not only on "value".
      repaint();
   }
}
