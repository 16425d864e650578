// Stand-in for the display editor's MonitorSupport, written for this project: keeps a bean's read
// status from the "status" events of its monitor.
package com.prinofen.gde;

import com.prinofen.factorycast.MonitorRef;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class MonitorSupport extends CommSupport implements PropertyChangeListener
{
	protected MonitorRef monitor;

	public MonitorSupport (MonitorRef monitor, GraphicalObject bean)
	{
		super (bean);
		this.monitor = monitor;
		setStatus (monitor.isErrorStatus (), monitor.getStatus ());
		monitor.addPropertyChangeListener (this);
	}

	public void propertyChange (PropertyChangeEvent evt)
	{
		if ("status".equals (evt.getPropertyName ()))
			setStatus (monitor.isErrorStatus (), monitor.getStatus ());
	}
}
