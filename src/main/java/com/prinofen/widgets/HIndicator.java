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
 * Horizontal bar indicator bound to a PLC address; the PLC value is mapped from
 * [minValue, maxValue] onto the bar range [minimum, maximum], as ExtBargraph does.
 */
public class HIndicator extends HIndicatorGui
	implements GraphicalObject, PropertyChangeListener, Serializable
{
	static final long serialVersionUID = -1457236611860341927L;

	private MonitorNumber monitor = new MonitorNumber ();
	private MonitorSupport support = new MonitorSupport (monitor, this);
	/** The value from the PLC; transient, so it reads 0 until the monitor reports again. */
	private transient float value;
	private float minValue;
	private float maxValue;

public HIndicator ()
{
	monitor.addPropertyChangeListener (this);
	// The PLC range starts equal to the bar range, so values map one to one.
	minValue = getMinimum ();
	maxValue = getMaximum ();
}

public void serverChanged (ServerChangeEvent evt)
{
	monitor.serverChanged (evt);
}

/**
 * Empty: this indicator takes no user input to switch.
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

public float getPlcValue ()
{
	return value;
}

public void setPlcValue (float v)
{
	short type = getDatatype ();
	// Clamped to the range the datatype can hold before it is mapped onto the bar.
	value = (float)Math.min (Math.max (v, DT.minValue (type)), DT.maxValue (type));
	refreshValue ();
}

public void setMinimum (float v)
{
	super.setMinimum (v);
	// The PLC value is mapped again onto the new bar range.
	refreshValue ();
}

public void setMaximum (float v)
{
	super.setMaximum (v);
	refreshValue ();
}

public void setMinValue (float v)
{
	short type = getDatatype ();
	// Clamped to the datatype range and never above maxValue.
	v = (float)Math.min (Math.max (v, DT.minValue (type)), DT.maxValue (type));
	if (v > maxValue)
		v = maxValue;
	minValue = v;
	refreshValue ();
}

public float getMinValue ()
{
	return minValue;
}

public void setMaxValue (float v)
{
	short type = getDatatype ();
	// Clamped to the datatype range and never below minValue.
	v = (float)Math.min (Math.max (v, DT.minValue (type)), DT.maxValue (type));
	if (v < minValue)
		v = minValue;
	maxValue = v;
	refreshValue ();
}

public float getMaxValue ()
{
	return maxValue;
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
	// The value and both limits are clamped again to the new type's range, min before max.
	monitor.setDatatype (type);
	setPlcValue (value);
	setMinValue (minValue);
	setMaxValue (maxValue);
}

public void propertyChange (PropertyChangeEvent evt)
{
	// Only "value" changes the bar; any other event (status) only repaints.
	if (evt.getPropertyName ().equals ("value"))
	{
		// Read from the monitor as it stands; the values carried by the event are not used.
		value = monitor.getValue ().floatValue ();
		refreshValue ();
	}
	repaint ();
}

/**
 * Maps the PLC value from [minValue, maxValue] onto [minimum, maximum], clamped to the bar; NaN,
 * a value at equal minValue and maxValue, gives the minimum.
 */
private void refreshValue ()
{
	float min = getMinimum ();
	float max = getMaximum ();
	// Example: bar 0 to 100, PLC range 4 to 20 and value 12 give scale 6.25 and v = 50. With equal
	// minValue and maxValue the scale is infinite, so a value above them shows the maximum and one
	// below shows the minimum. With equal minimum and maximum the scale is 0.
	float scale = (max - min) / (maxValue - minValue);
	float v = (value - minValue) * scale + min;
	if (v < min || Float.isNaN (v))
		v = min;
	if (v > max)
		v = max;
	setValue (v);
}
}
