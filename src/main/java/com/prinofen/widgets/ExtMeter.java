package com.prinofen.widgets;

import com.prinofen.dt.DT;
import com.prinofen.factorycast.MonitorNumber;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.gde.MonitorSupport;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

/**
 * Ext Meter Runtime.
 */
public class ExtMeter 
	extends ExtMeterGui implements GraphicalObject, PropertyChangeListener, Serializable
{
	static final long serialVersionUID = -8637950254221358058L;
	
	/**
	 * monitor value.
	 */
    private MonitorNumber monitor = new MonitorNumber();
	/**
	 * Monitor Support.
	 */
    private MonitorSupport support = new MonitorSupport(monitor,this);
	
	/**
		Current value: valeur mini property.
	*/
	private float minValue; 

	/**
		Current value: valeur max property.
	*/
	private float maxValue; 
	

	/**
		Current value: $value property.
	*/
	private transient float value; 
	

	/**
	 * Constructeur : register listener.
	 */
	public ExtMeter() {
		super();
		
		// Registers for monitor changes so PLC updates reach propertyChange.
		monitor.addPropertyChangeListener(this);

		// Starts the PLC range equal to the meter scale range, so values map one to one until
		// changed.
		minValue = getMinimum();
		maxValue = getMaximum();
	}

	/**
	 * Server setup.
	 * @param evt server change event.
	 */
	public void serverChanged(ServerChangeEvent evt) {
		monitor.serverChanged(evt);
	}

	/**
	 * Enable user input method.
	 */
	public void enableUserInput() {
	}
	/**
	 * Disable user input method.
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
		// Caches the status in the GUI field that paint checks to choose the error image.
		bstatusError = support.isErrorStatus();
		return support.isErrorStatus();
	}



	/**
	 * Gets $PlCValue property.
	 * @return PLC value
	 */
	public float getPlcValue() {
		return value;
	}

	/**
	 * Sets PLC value.
	 * @param value PLC value
	 */
	public void setPlcValue(float value) {
		short datatype = getDatatype();
		// Clamps the value to the range allowed by the current datatype before mapping it.
		this.value = (float) Math.min(Math.max(value, DT.minValue(datatype)),
				DT.maxValue(datatype));
		this.refreshValue();
	}

	public void setMinimum(float minimum) {
		super.setMinimum(minimum);
		// Rescales the current value since the meter range changed.
		this.refreshValue();
	}
	public void setMaximum(float maximum) {
		super.setMaximum(maximum);
		this.refreshValue();
	}

	/**
	 * Sets min value property.
	 * @param minValue min value property
	 */
	public void setMinValue(float minValue) {
		short datatype = getDatatype();
		// Clamps to the datatype range, then keeps minValue no greater than maxValue.
		minValue = (float) Math.min(Math.max(minValue, DT.minValue(datatype)),
				DT.maxValue(datatype));
		if (minValue > maxValue) {
			minValue = maxValue;
		}
		this.minValue = minValue;
		this.refreshValue();
	}
	/**
	 * Gets minValue property.
	 * 
	 * @return minValue property
	 */
	public float getMinValue() {
		return minValue;
	}
	/**
	 * Sets maxValue property.
	 * @param maxValue ma value property
	 */
	public void setMaxValue(float maxValue) {
		short datatype = getDatatype();
		// Clamps to the datatype range, then keeps maxValue no smaller than minValue.
		maxValue = (float) Math.min(Math.max(maxValue, DT.minValue(datatype)),
				DT.maxValue(datatype));
		if (maxValue < minValue) {
			maxValue = minValue;
		}
		this.maxValue = maxValue;
		this.refreshValue();
	}
	/**
	 * Gets maxValue property.
	 * 
	 * @return value 
	 */
	public float getMaxValue() {
		return maxValue;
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
		// The datatype must be set first so the setters below clamp to the new type's limits.
		monitor.setDatatype(datatype);		
		this.setPlcValue(value);
		this.setMinValue(minValue);
		this.setMaxValue(maxValue);
	}


	/**
	 * Property change listener on "value" property
	 * @see java.beans.PropertyChangeListener#propertyChange(PropertyChangeEvent)
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		if (evt.getPropertyName().equals("value")) {
			
			// Reads the number from the monitor rather than from the event.
			value = monitor.getValue().floatValue();
			this.refreshValue();
		}
	}
	
	/**
	 * Maps the PLC value from [minValue, maxValue] onto the meter scale and displays it.
	 */
	private void refreshValue() {
		float minimum = super.getMinimum();
		float maximum = super.getMaximum();
		// With minValue equal to maxValue the divisor is zero and the result is infinite or NaN.
		// Example: range 0..200 onto 0..100 gives a scale of 0.5, so 50 maps to 25.
		float scale = (maximum-minimum)/(maxValue-minValue);
		float meterValue = scale*(value - minValue) + minimum;
		// Keeps the needle inside the meter range when the value falls outside the PLC range; NaN,
		// a value at equal minValue and maxValue, shows the minimum.
		if (meterValue < minimum || Float.isNaN(meterValue)) {
			meterValue = minimum;
		}
		if (meterValue > maximum) {
			meterValue = maximum;
		}
		super.setValue(meterValue);
	}
	
	

}
