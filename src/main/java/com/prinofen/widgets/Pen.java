/*
 * Links one chart pen to a monitored server value and draws that value on the chart. The monitor
 * reports a new value through a "value" property event. propertyChange stores it as a float, and
 * refreshValue maps it from the pen's own min/max range onto the chart's range. setAddress decides
 * whether the pen is active, which the chart keeps by pen index. The monitor is registered only
 * while the pen is active, and serverChanged drops the registration of an inactive pen. Both range
 * setters clamp to the current datatype's limits and keep minValue no greater than maxValue.
 */
package com.prinofen.widgets;

import com.prinofen.dt.DT;
import com.prinofen.factorycast.MonitorNumber;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.factorycast.ServerChangeListener;
import com.prinofen.gde.MonitorSupport;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

class Pen
    implements PropertyChangeListener, ServerChangeListener, Serializable
{
    private Chart chart;
    private int index;
    
    private MonitorNumber monitor;
    private MonitorSupport support;
    /**
     * Transient, so after deserialization it is 0 until the next "value" event arrives.
     */
    private transient float value;

    /**
     * The pen's input range. It starts as the chart's own range, and the setters keep minValue <=
     * maxValue.
     */
    private float minValue, maxValue;
    static final long serialVersionUID = 652041064419728288L;

Pen (int anIndex, Chart aChart)
{
    index = anIndex;
    chart = aChart;
    monitor = new MonitorNumber ();
    support = new MonitorSupport (monitor, aChart);

    // Without this listener, value changes would never reach propertyChange or the chart.
    this.monitor.addPropertyChangeListener (this);
    
    minValue = chart.getMinimum ();
    maxValue = chart.getMaximum ();
}

public void serverChanged (ServerChangeEvent theEvent)
{
    this.monitor.serverChanged (theEvent);
    // The event is forwarded first so the monitor sees the new server, and only then is a
    // registration dropped for an inactive pen.
    if (!isActive() && this.monitor.isRegistered ())
        this.monitor.deregister ();
}

public void propertyChange (PropertyChangeEvent theEvent)
{
    // Other property names are ignored and cause no redraw.
    if (theEvent.getPropertyName ().equals ("value"))
    {
        this.value = this.monitor.getValue ().floatValue  ();
        refreshValue ();
    }
}

void setAddress (String anAddress)
{
    this.monitor.setAddress (anAddress);
    // Reads the address back from the monitor rather than using the argument. An empty stored
    // address marks the pen inactive.
    this.chart.setPenActive (index, this.monitor.getAddress ().length () > 0);
    this.chart.resetChart ();
    if (isActive())
    {
        // Checking isRegistered first keeps repeated setAddress calls from registering twice.
        if (!this.monitor.isRegistered ())
            this.monitor.register ();
    }
    else
        if (this.monitor.isRegistered ())
            this.monitor.deregister ();
}

String getAddress ()
{
    return this.monitor.getAddress ();
}

void setMinValue (float aValue)
{
    final short datatype = getDatatype ();
    // Example with datatype limits 0 and 100: an input of 150 becomes 100. If maxValue is 80, the
    // next line then gives minValue 80.
    aValue = Math.min (Math.max (aValue, (float)DT.minValue (datatype)), (float)DT.maxValue (datatype));
    minValue = aValue > maxValue ? maxValue : aValue;
    chart.resetChart ();
    refreshValue ();
}

float getMinValue ()
{
    return minValue;
}

void setMaxValue (float aValue)
{
    final short datatype = getDatatype ();
    aValue = Math.min (Math.max (aValue, (float)DT.minValue (datatype)), (float)DT.maxValue (datatype));
    // Mirrors setMinValue, so maxValue never drops below minValue.
    maxValue = aValue < minValue ? minValue : aValue;
    chart.resetChart ();
    refreshValue ();
}

float getMaxValue ()
{
    return maxValue;
}

void setDatatype (short aDatatype)
{
    monitor.setDatatype (aDatatype);
    // Re-applies both bounds so they fit the new datatype's limits. The minimum is done first,
    // against the old maximum.
    setMinValue (minValue);
    setMaxValue (maxValue);
}

short getDatatype ()
{
    return this.monitor.getDatatype ();
}

final boolean isActive ()
{
    return chart.isPenActive (index);
}

// Maps the pen value from its own range onto the chart range, clamped to the chart limits.
final void refreshValue ()
{
    float newValue;
    
    final float min = chart.getMinimum ();
    final float max = chart.getMaximum ();
    // Example: chart 0..100, pen 0..10, value 5 gives ratio 10 and newValue 50. With equal pen
    // bounds the ratio is infinite, so a value above minValue yields +Infinity and is clamped to
    // max.
    final float ratio = (max - min) / (maxValue - minValue);
    newValue = (value - minValue) * ratio + min;
    // Keeps out-of-range inputs on the chart edge instead of drawing off the plot; NaN, a value at
    // equal minValue and maxValue, goes to min.
    newValue = newValue < min || Float.isNaN (newValue) ? min : newValue;
    newValue = newValue > max ? max : newValue;
    
    chart.setValue (index, newValue);
}

String getStatus ()
{
    // An inactive pen reports an empty status and never an error.
    return isActive () ? support.getStatus () : "";
}

boolean isErrorStatus ()
{
    return isActive () ? support.isErrorStatus () : false;
}
}
