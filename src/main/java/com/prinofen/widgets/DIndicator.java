package com.prinofen.widgets;

import com.prinofen.dt.DT;
import com.prinofen.factorycast.MonitorNumber;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.gde.MonitorSupport;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

/**
 *  The <code>DIndicator</code> component displays the value of a PLC
 *  point. 
 *  Values may be formatted as decimal, hex, binary, ASCII, or time. 
 *  Deadband filtering, colored limits, scaling, 
 *  and a border are available. 
 */
public class DIndicator extends DIndicatorGui 
	implements GraphicalObject, PropertyChangeListener, Serializable
{
	static final long serialVersionUID = -2596300463290305795L;

	private MonitorNumber monitor;
	private MonitorSupport support;
	private transient Number value;
	private float minValue;
	private float maxValue;

	/**
	 *  Creates the indicator. The PLC value range initially equals 
	 *  the display range.
	 */
	public DIndicator() {
		// The indicator listens to the monitor so that a changed "value" property is taken over
		// and shown.
		monitor = new MonitorNumber();
		support = new MonitorSupport(monitor, this);
		monitor.addPropertyChangeListener(this);
		// The PLC range starts equal to the display range, so values are shown unscaled until
		// either range changes.
		minValue = this.getMinimum();
		maxValue = this.getMaximum();
	}

	/**
	 *  Reserved.
	 */
	public void serverChanged(ServerChangeEvent changeEvent) {
		monitor.serverChanged(changeEvent);
	}

	/**
	 *  Reserved. Designed for the GDE.
	 */
	public void enableUserInput() {}

	/**
	 *  Reserved. Designed for the GDE.
	 */
	public void disableUserInput() {}
	
	/**
	 * Returns the read or write status.
	 *
	 *	@return A string specifying the I/O status of the indicator.
	 */
	public String getStatus() {
		return support.getStatus();
	}
	
	/**
	 *	Returns <code>true</code> if the status message reflects an error 
	 *	condition.
	 *
	 *	@see #getStatus
	 */
	public boolean isErrorStatus() {
		return support.isErrorStatus();
	}
	
	/**
	 *  Gets the current value of the PLC point as a <code>double</code>.
	 *
	 *	@return The current value of the PLC point as a <code>double</code>.
	 */	
	public double getPlcValue() {
		return value != null ? value.doubleValue() : 0d;
	}

	/**
	 *  Sets the current value of the PLC point as a <code>double</code>.
	 *
	 *	@param newPlcValue The new value of the PLC point.
	 */	
	public void setPlcValue(double newPlcValue) {
		short valueDatatype = this.getDatatype();
		// The value is clamped to the range the current datatype can hold.
		double clamped = Math.min(Math.max(newPlcValue, DT.minValue(valueDatatype)), 
			DT.maxValue(valueDatatype));
		value = new Double(clamped);
		refreshValue();
	}

	/**
	 * Scaling depends on the display range, so the shown value is recomputed after it changes.
	 */
	public void setMinimum(float newLow) {
		super.setMinimum(newLow);
		refreshValue();
	}
	
	public void setMaximum(float newHigh) {
		super.setMaximum(newHigh);
		refreshValue();
	}
	
	/**
	 *  Sets the PLC value that is mapped to the display minimum.
	 *	@param newMin The new low value.
	 */			
	public void setMinValue(float newMin) {
		short datatype = this.getDatatype();
		// The low PLC value is clamped to the datatype range and never exceeds the high PLC value.
		float newLow = (float)Math.min(Math.max(newMin, DT.minValue(datatype)),
			DT.maxValue(datatype));
		if (newLow > maxValue) {
			newLow = maxValue;
		}
		minValue = newLow;
		refreshValue();
	}

	/**
	 *  Gets the PLC value that is mapped to the display minimum.
	 *	@return The low value.
	 */			 
	public float getMinValue() {
		return minValue;
	}	

	/**
	 *  Sets the PLC value that is mapped to the display maximum.
	 *	@param newMax The new high value.
	 */			
	public void setMaxValue(float newMax) {
		short datatype = this.getDatatype();
		// The high PLC value is clamped to the datatype range and never drops below the low PLC
		// value.
		float newHigh = (float)Math.min(Math.max(newMax, DT.minValue(datatype)),
			DT.maxValue(datatype));
		if (newHigh < minValue) {
			newHigh = minValue;
		}
		maxValue = newHigh;
		refreshValue();		
	}

	/**
	 *  Gets the PLC value that is mapped to the display maximum.
	 *	@return The high value.
	 */		
	public float getMaxValue() {
		return maxValue;
	}	

	public String getAddress() {
		return monitor.getAddress();
	}

	public void setAddress(String address) {
		monitor.setAddress(address);
	}

	/**
	 *  Gets the datatype of the indicator point. 
	 */	
	public short getDatatype() {
		return monitor.getDatatype();
	}

	/**
	 *  Sets the datatype of the indicator point. 
	 */	    
	public void setDatatype(short newValueType) {
		monitor.setDatatype(newValueType);
		// After a datatype change the value and both PLC range ends are clamped again to the new
		// datatype's range.
		if (value != null) setPlcValue(value.doubleValue());
		setMinValue(minValue);
		setMaxValue(maxValue);
		// The display datatype is updated last, so formatting uses the new type.
		this.setValueType(newValueType);
		this.repaint();
	}

	/**
	 *	Takes over a new value from the monitor and refreshes the display.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		if (evt.getPropertyName().equals("value")) {
			// The display datatype follows the type the monitor reports for each new value.
			this.setValueType(monitor.getValueType());
			value = monitor.getValue();
			refreshValue();
		}
	}

	/**
	 *  Scales <code>value</code> from the range <code>minValue</code> to 
	 *  <code>maxValue</code> onto the display range and shows it.
	 */	
    private void refreshValue() {
		// Nothing is shown until a value arrives from the monitor or setPlcValue.
		if (value == null) return;
	
	 	float low = this.getMinimum();
	 	float high = this.getMaximum();
	 	
	 	// Linear mapping from the PLC range to the display range: PLC 0..1000 onto display 0..100
	 	// maps 250 to 25. If minValue equals maxValue while the ranges differ, the slope is an
	 	// infinite or NaN float.
	 	if (low != minValue || high != maxValue) {
			float plcValue = value.floatValue();
			float slope = (high - low)/(maxValue - minValue);
			float scaled = (plcValue - minValue)*slope + low;
			// A scaled value is always passed as a Float.
			super.setValue(new Float(scaled));
		} else {
			super.setValue(value);
		}
	}

}
