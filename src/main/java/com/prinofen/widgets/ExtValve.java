/*
 * Binds the valve graphic to a monitored PLC number. MonitorNumber reports changes back through
 * propertyChange, which passes the new value to setValue and decides whether to repaint. Address
 * and datatype are stored in the monitor, status comes from MonitorSupport, and server changes are
 * handed to the monitor.
 */
package com.prinofen.widgets;

import com.prinofen.factorycast.MonitorNumber;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.gde.MonitorSupport;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

public class ExtValve extends ExtValveGui implements GraphicalObject,
		PropertyChangeListener, Serializable {
	static final long serialVersionUID = 5918093893233826405L;

	/**
	 * Transient, so it is 0 after deserialization until the monitor reports a value again.
	 */
	private transient long value;
	private MonitorNumber monitor = new MonitorNumber();
	private MonitorSupport support = new MonitorSupport(monitor, this);
	private boolean brefresh = false;

	public ExtValve() {
		super();
		monitor.addPropertyChangeListener(this);
	}

	public void serverChanged(ServerChangeEvent evt) {
		monitor.serverChanged(evt);
	}

	public void enableUserInput() {
	}

	public void disableUserInput() {
	}

	public String getStatus() {
		return support.getStatus();
	}

	public boolean isErrorStatus() {
		bstatusError = support.isErrorStatus();
		return support.isErrorStatus();
	}

	public long getPlcValue() {
		return value;
	}

	public void setPlcValue(long newValue) {
		this.value = newValue;
		setValue(value);
	}

	public String getAddress() {
		return monitor.getAddress();
	}

	public void setAddress(String address) {
		monitor.setAddress(address);
	}

	public short getDatatype() {
		return monitor.getDatatype();
	}

	public void setDatatype(short datatype) {
		monitor.setDatatype(datatype);
	}

	public void propertyChange(PropertyChangeEvent evt) {

		if (evt.getPropertyName().equals("value")) {
			value = monitor.getValue().longValue();
			setValue(value);
		}

		// Runs for every property event and uses the latest value. 0 and 1 always repaint; any
		// other value repaints once, then not again until a 0 or 1 clears brefresh.
		if (value == 0) {
			repaint();
			brefresh = false;
		} else if (value == 1) {
			repaint();
			brefresh = false;
		} else {
			if (brefresh == false) {
				repaint();
				brefresh = true;
			}
		}
	}

	
}
