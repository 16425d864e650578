package com.prinofen.widgets;

import com.prinofen.factorycast.MonitorNumber;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.gde.MonitorSupport;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

/**
 * GdeBean class 
 * 
 * A class that implements a PV subscription, do an action when server data change and display them.
 */
public class ExtPipe extends ExtPipeGui implements GraphicalObject, PropertyChangeListener, Serializable		
{
   /**
    * Changing this id breaks reading of previously serialized widgets.
    */
   static final long serialVersionUID = 5918093893233826405L;

   private MonitorNumber   monitor   = new MonitorNumber();
   private MonitorSupport  support   = new MonitorSupport(monitor,this);
   
   /**
    * Transient: after deserialization the value starts at 0 until the monitor reports again.
    */
   private transient long   value;   
   
   	/**
   	 * True once a repaint has been done for a value other than 0 and 1.
   	 */
   	private boolean brefresh=false;
   	
   public ExtPipe()
   {
      super();
      
      // Listen for changes of the monitored value
      monitor.addPropertyChangeListener(this);		
   }

   /**
    * Reset all PLC entries associated to this bean
    * 
    * @param e server change event 
    */
   public void serverChanged(ServerChangeEvent e)
   {
      monitor.serverChanged(e);
   }
   
   /**
    * The GUI can now interact with the user.
    */ 
   public void enableUserInput()
   {
   }
   
   /**
    * Put up any design time behaviour
    */ 
   public void disableUserInput() 
   {
   }
   
   /**
    * Return a String value that corresponds to the status of the communication associated to the widget.
    */
   public String getStatus()
   {
      return(support.getStatus());
   }

  /**
  * Return true if the widget status is no Ok otherwise false
  */

   public boolean isErrorStatus()
   {
	   // Copies the communication error into the GUI flag that paint checks before choosing the
	   // default image.
	   super.bstatusError=support.isErrorStatus();
	   return(support.isErrorStatus());
      
   }
   /**
    * The value contained in the PLC this widget refers to.
    * A change of this value in the PLC will trigger an event that will result in the
    * change of the display of this user control.
    */ 
   public long getPlcValue() 
   {
      return value;
   }
   public void setPlcValue(long newval) 
   {
      value = newval;
      // Only the display is updated; no repaint is requested here.
      setValue(value);    
   }

   public String getAddress()
   {
      return monitor.getAddress();
   }

   public void setAddress(String newval)
   {
      monitor.setAddress(newval);
   }

   public short getDatatype()
   {
      return monitor.getDatatype();
   }

   public void setDatatype(short newval)
   {
      monitor.setDatatype(newval);
   }
  
   // Display the value when it changes
   public void propertyChange(PropertyChangeEvent e)
   {
      // Events for other properties still run the repaint logic below with the last stored value.
      if (e.getPropertyName().equals("value"))
      {
         // Converts the monitored number to long, so any fraction is truncated.
         value=monitor.getValue().longValue();
         setValue(value);
      }
             
	  // Repaint on 0 and 1, and only once while the value stays outside them
	  if(value==0)
	  {	
		  repaint();
		  brefresh=false;
	  }
	  else
		  if(value==1)
		  {
		 	repaint();
		 	brefresh=false;
		  }
		  else
		  {
	  		// Further values outside 0 and 1 share one image, so only the first of them triggers a
	  		// repaint.
	  		if(brefresh==false)
		 	{
		 		repaint();
		 		brefresh=true;
		 	}  
		  }
	 
   	
   }
}
