/*
 * Rotary selector bound to a server value: a monitor reads it, and a setter writes the selected
 * entry back when the user changes it. fEnabled records whether user input is wanted, and
 * serverChanged applies it only while a connection bean is present.
 */
package com.prinofen.widgets;

import com.prinofen.factorycast.MonitorNumber;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.factorycast.SetNumber;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.gde.WriteSupport;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class RSelector extends RSelectorGui implements GraphicalObject,
		SelectorSupportInterface, ItemListener, java.io.Serializable {
    static final long serialVersionUID = 3006116839631975368L;


    private transient boolean fEnabled;
	
	private SetNumber setter = new SetNumber();
	
	private MonitorNumber monitor = new MonitorNumber();
	
	private WriteSupport writeSupport = new WriteSupport(setter, this);
	
	private SelectorSupport readSupport = new SelectorSupport(this,monitor,this);
	
	public RSelector() {
		super();

		this.addItemListener(this);
	}
	
	public void serverChanged(ServerChangeEvent e) {
		monitor.serverChanged(e);
		setter.serverChanged(e);
		// Without a comm bean the control is disabled whatever fEnabled says; otherwise access
		// checking is turned on and the stored input state is restored.
		if (e.getCommBean() == null) {
			super.setEnabled(false);
		} else {
			setter.enableAccessChecking(e.getVarLookup());
			super.setEnabled(fEnabled);
		}
	}

	public void enableUserInput() {
		this.fEnabled = true;
		super.setEnabled(fEnabled);
	}

	public void disableUserInput() {
		this.fEnabled = false;
		super.setEnabled(fEnabled);
	}

	public String getStatus() {
		return readSupport.getStatus();
	}

	public boolean isErrorStatus() {
		return readSupport.isErrorStatus();
	}

	public String getAddress() {
		return monitor.getAddress();
	}

	public void setAddress(String address) {
		monitor.setAddress(address);
		// The setter is given the address read back from the monitor, so both carry the same
		// value; setDatatype works the same way.
		setter.setAddress(monitor.getAddress());
	}

	public short getDatatype() {
		return monitor.getDatatype();
	}

	public void setDatatype(short datatype) {
		monitor.setDatatype(datatype);
		setter.setDatatype(monitor.getDatatype());
	}
	
	public void itemStateChanged(ItemEvent e) {
		// Reacts only while user input is enabled; a failed write is recorded through writeSupport
		// with the exception message instead of being thrown.
		if (fEnabled) {
			readSupport.updateNotify();
			try {
				setter.setValue( new Long( getSelectedValue() ));
				setter.sendValues();
			} catch (Exception ea) {
				writeSupport.setStatus(true, ea.getMessage());
			}
		}
	}

	public boolean select(long value) {
		// An already-selected value returns true at once; otherwise the result reports whether the
		// selection actually took the requested value.
		if (value != getSelectedValue()) {
			super.setSelection(value);
			return getSelectedValue() == value;
		}
		return true;
	}
}
