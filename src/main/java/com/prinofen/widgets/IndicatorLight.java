package com.prinofen.widgets;

import com.prinofen.factorycast.MonitorNumber;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.gde.MonitorSupport;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

/**
 * Indicator light bound to a PLC address: a non-zero value turns it on, as ExtIndicatorLight.
 */
public class IndicatorLight extends IndicatorLightGui
	implements GraphicalObject, PropertyChangeListener, Serializable
{
	static final long serialVersionUID = 4403858167329517020L;

	private MonitorNumber monitor = new MonitorNumber ();
	private MonitorSupport support = new MonitorSupport (monitor, this);
	/** The value from the PLC; transient, so it reads 0 until the monitor reports again. */
	private transient long value;

public IndicatorLight ()
{
	monitor.addPropertyChangeListener (this);
}

public void serverChanged (ServerChangeEvent evt)
{
	monitor.serverChanged (evt);
}

/**
 * Empty: the light takes no user input.
 */
public void enableUserInput ()
{
}

public void disableUserInput ()
{
}

public String getStatus ()
{
	return support.getStatus ();
}

public boolean isErrorStatus ()
{
	return support.isErrorStatus ();
}

public long getPlcValue ()
{
	return value;
}

public void setPlcValue (long v)
{
	// Not clamped to the datatype range.
	value = v;
	super.setValue (value);
}

public String getAddress ()
{
	return monitor.getAddress ();
}

public void setAddress (String address)
{
	monitor.setAddress (address);
}

public short getDatatype ()
{
	return monitor.getDatatype ();
}

public void setDatatype (short type)
{
	monitor.setDatatype (type);
}

public void propertyChange (PropertyChangeEvent evt)
{
	// Only "value" events switch the light, but every event repaints.
	if (evt.getPropertyName ().equals ("value"))
	{
		// longValue drops any fraction of a Float or Double reading, so 0.5 gives 0 and the light
		// stays off.
		value = monitor.getValue ().longValue ();
		super.setValue (value);
	}
	repaint ();
}
}
