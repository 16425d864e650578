package com.prinofen.widgets;

import com.prinofen.factorycast.MonitorNumber;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.gde.MonitorSupport;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

/**
 * The ExtIndicatorLight Class represents a fancy light indicator which displays bitmap image
 * representing its value.
 */ 
public class ExtIndicatorLight  extends ExtIndicatorLightGui implements GraphicalObject,PropertyChangeListener, Serializable
{
    /**
   	* The serialization runtime associates with each serializable class a version number,
   	* called a serialVersionUID, which is used during deserialization to verify that the sender
   	* and receiver of a serialized object have loaded classes for that object that are compatible
   	* with respect to serialization. If the receiver has loaded a class for the object that has a
   	* different serialVersionUID than that of the corresponding sender's class, then deserialization
   	* will result in an InvalidClassException
   	*/
    static final long serialVersionUID = 5918093893233826405L;
	 
    /**
     * The monitor delivers PLC values; the constructor subscribes to its property changes.
     */
    private MonitorNumber m_monitor = new MonitorNumber();
    private MonitorSupport support = new MonitorSupport(m_monitor, this);
	/**
	 * True while a flashing value has already been repainted once; it keeps values other than 0 or
	 * 1 from repainting on every update.
	 */
	private boolean brefresh=false;

	
	/**
	* ExtIndicatorLight constructor
	* The Constructor of the ExtIndicatorLight Class
	*/ 
	public ExtIndicatorLight()
	{
		m_monitor.addPropertyChangeListener(this);
	}
	
	/**
	 * This method is invoked by the ServerList when the server data
	 *  changes in any way. External classes should ignore this.
	 * @param ServerChangeEvent ev
	 *
	 */
	public void serverChanged(ServerChangeEvent ev){
		m_monitor.serverChanged(ev);
		}
 
	/**
	 * User input is not supported; does nothing.
	 */
	public void enableUserInput(){}

	/**
	 * User input is not supported; does nothing.
	 */
	public void disableUserInput(){}

	/**
	 * Returns the status of the communication between the ServerList and the PLC.
	 * @return String
	 */
	public String getStatus(){ return support.getStatus();}


	/**
	 * Returns boolean value to represents if status has an error or not.
	 * 
	 * @return boolean containing an Error status
	 */
	public boolean isErrorStatus()
	{
		// Stores the status in the GUI superclass, so painting can reflect an error, and then
		// queries support again.
		super.bstatusError = support.isErrorStatus();
		return support.isErrorStatus();
	}


	/**
	 * Gets the value
	 * 
	 * @return the value
	 */
	private transient long  lcValue;
	/**
	 * lcValue is transient, so after deserialization it is 0 until a value arrives.
	 */
	public long getPlcValue() {
		return (lcValue);
	}
	
	/**
	 * Sets the value to new value and call setValue
	 * 
	 * @param newValue the new value
	 */
	public void setPlcValue(long newValue) {
		 lcValue = newValue;
		// Keeps the local copy and the GUI superclass value in step.
		super.setValue(newValue);
 
	}
	/**
	 * Returns address of the ExtIndicatorLight
	 * 
	 * @return String m_monitor.getAddress()
	 * 
	 */
	public String getAddress(){
		return m_monitor.getAddress();
	}
 
	/**
	 * Sets the addres of the ExtIndicatorLight
	 * @param address
	 *  
	 */
	public void setAddress(String address){
		m_monitor.setAddress(address);
	}
 
	/**
	 * Returns datatype of the ExtIndicatorLight
	 *  
	 * @return short m_monitor.getDatatype()
	 */
	public short getDatatype() {
		return m_monitor.getDatatype();
	}
	
	/**
	 * Sets the datatype of ExtIndicatorLight
	 * @param datatype
	 * 
	 */
	public void setDatatype(short datatype) {
		 m_monitor.setDatatype(datatype);

	}
	/**
	 * Handles property change events.
	 *  When a new value has been set, it is stored and
	 *  the light is repainted depending on its state (ON, OFF or flashing)
	 * @param  event 
	 */
	public void propertyChange(PropertyChangeEvent event) 
	 {
		 // Other property events skip the update but still repaint according to the last stored
		 // value.
		 if (event.getPropertyName().equals("value")) 
 		 {	// display a new value
				// A value that does not fit in a long is converted with the usual Number.longValue
				// truncation.
				lcValue = m_monitor.getValue().longValue();
				super.setValue(lcValue);
		 }

		 // 0 means off and 1 means on; each repaints every time and clears the flashing flag.
		 if (lcValue == 0)
		 {	// off (0)
			 this.repaint();
			 brefresh=false;
		 }
		 else if (lcValue == 1)
		 {	// On (1)
			 this.repaint();
			 brefresh=false;
		 }
		 // No need to continously update the standard bitmap
		 else if (brefresh==false)
		 {	// Flashing On-Off
			 // Any other value means flashing, which repaints only on entry; the blinking itself
			 // is left to the superclass.
			 this.repaint();
			 brefresh=true;

		 }
		 
	 }
}
