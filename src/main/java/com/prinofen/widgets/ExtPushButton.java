/*
 * Makes a push button that writes values to a server address when pressed and can then write a
 * second set of reset values after a delay. serverChanged hands the new server to the monitor and
 * setter, keeps the comm bean, and turns input on or off. Address and datatype are set on the
 * monitor and copied to the setter, so reads and writes share them. On each press the button sends
 * the setter's values, sleeps resetDelay ms, then sends resetValues through a resetter built on
 * demand from the comm bean's server; write failures are reported through writeSupport's status.
 */
package com.prinofen.widgets;

import com.prinofen.factorycast.CommBean;
import com.prinofen.factorycast.CommBeanSupport;
import com.prinofen.factorycast.MonitorNumber;
import com.prinofen.factorycast.MonitorRef;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.factorycast.SetNumber;
import com.prinofen.factorycast.SetRef;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.gde.MonitorSupport;
import com.prinofen.gde.WriteSupport;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.Serializable;

public class ExtPushButton
	extends
		ExtPushButtonGui
		implements
			GraphicalObject,
			MouseListener,
			Serializable {

	static final long serialVersionUID = 7682762335035597768L;

	/**
	 * Static, so enableUserInput or disableUserInput on one button changes the flag for every
	 * ExtPushButton; serverChanged applies it again.
	 */
	public static transient boolean fEnabled;

	private transient CommBean comm;

	private transient SetNumber resetter; // needed for second write

	private SetNumber setter = new SetNumber();

	private MonitorNumber monitor = new MonitorNumber(); // needed for support read

	private WriteSupport writeSupport = new WriteSupport(setter, this);

	private MonitorSupport readSupport = new MonitorSupport(monitor, this);

	private Number[] resetValues;

	private int resetDelay;

	public ExtPushButton() {
		addMouseListener(this);
	}

	public void serverChanged(ServerChangeEvent e) {
		monitor.serverChanged(e);
		setter.serverChanged(e);
		comm = e.getCommBean();
		// The next press builds the resetter again, on the new server.
		resetter = null;
		if (comm != null) {
			// Access checking uses the variable lookup of the comm bean, cast to CommBeanSupport.
			setter.enableAccessChecking(((CommBeanSupport) comm).getVarLookup());
			setEnabled(fEnabled);
		} else {
			setEnabled(false);
		}
	}

	public void enableUserInput() {
		fEnabled = true;
		setEnabled(fEnabled);
	}

	public void disableUserInput() {
		fEnabled = false;
		setEnabled(fEnabled);
	}

	public String getStatus() {
		return readSupport.getStatus();
	}

	public boolean isErrorStatus() {
		bstatusError = readSupport.isErrorStatus();
		return readSupport.isErrorStatus();
	}
	public String getAddress() {
		return monitor.getAddress();
	}

	public void setAddress(String address) {
		monitor.setAddress(address);
		// The setter takes the address back from the monitor, so both hold the form the monitor
		// stores.
		setter.setAddress(monitor.getAddress());
	}

	public short getDatatype() {
		return monitor.getDatatype();
	}

	public void setDatatype(short datatype) {
		monitor.setDatatype(datatype);
		setter.setDatatype(monitor.getDatatype());
	}

	public Number[] getValues() {
		return setter.getValues();
	}

	public void setValues(Number[] values) {
		setter.setValues(values);
		// Setting the reset values again fits their length to the new value count.
		setResetValues(getResetValues());
	}

	public boolean getfEnabled() {
		return fEnabled;
	}

	public Number[] getResetValues() {
		if (resetValues == null) {
			resetValues = new Number[0];
		}
		return resetValues;
	}

	public void setResetValues(Number[] v) {
		// An empty array is kept as it is and means there is no second write; otherwise the array
		// is cut or padded with zeros to the setter's quantity, so {5} with quantity 3 becomes {5,
		// 0, 0}.
		if (v.length > 0 && v.length != setter.getQuantity()) {
			Number[] newarr = new Number[setter.getQuantity()];
			for (int i = 0; i < newarr.length; i++) {
				newarr[i] = (i < v.length) ? v[i] : new Integer(0);
			}
			v = newarr;
		}
		resetValues = v;
	}

	public void setResetDelay(int ms) {
		// Clamped to 0 through 2000 ms: -5 gives 0 and 3000 gives 2000.
		resetDelay = Math.min(Math.max(ms, 0), 2000);
	}

	public int getResetDelay() {
		return resetDelay;
	}
		public void mousePressed(MouseEvent e) {
			super.mousePressed(e);
			if (fEnabled) {
				try {
					setter.sendValues();
					if (resetValues != null && resetValues.length > 0) {
						// second write, after the reset delay
						try {
							// The sleep runs on the thread that delivered the press, so this call
							// returns only after the delay and the second write.
							Thread.sleep(resetDelay);
						} catch (InterruptedException ignore) {
						}
						// The resetter is created on the first press after each serverChanged,
						// against the server of the current comm bean.
						if (resetter == null) {
							resetter =
								new SetNumber(
									((CommBeanSupport) comm).getServer());
							new WriteSupport(resetter, this);
						}
						resetter.setAddress(setter.getAddress());
						resetter.setDatatype(setter.getDatatype());
						resetter.setValues(resetValues);
						resetter.sendValues();
					}
				} catch (Exception ex) {
					// An exception from either write ends the press and shows as an error status
					// with its message; if the first write fails, no reset values are sent.
					writeSupport.setStatus(true, ex.getMessage());
				}
			}
		}
	public void mouseReleased(MouseEvent e) {
		super.mouseReleased(e);
	}
	public void mouseClicked(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

}
