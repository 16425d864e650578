/*
 * Bargraph control that shows a number read through a MonitorNumber. A "value" property change
 * from the monitor stores the reading, and refreshValue maps it from the PLC range [minValue,
 * maxValue] onto the bar's own range [getMinimum(), getMaximum()], then sets and repaints the bar.
 * The PLC value and both PLC limits are clamped to the current datatype's range when set, and
 * setDatatype re-clamps all three. Changing either bar limit re-maps the current value.
 */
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
 * The ExtBargraph control class
 *
 */
public class ExtBargraph extends ExtBargraphGui implements GraphicalObject, PropertyChangeListener, Serializable
{

  // component members
  private MonitorNumber monitor = new MonitorNumber();

  /**
   * Transient, so a deserialized instance holds 0 here until the monitor reports again.
   */
  private transient float value;       // the value from the PLC

  private MonitorSupport support = new MonitorSupport(monitor, this);

  private float minValue;

  private float maxValue;

  public ExtBargraph()
  {
    monitor.addPropertyChangeListener(this);
    // Starting the PLC range at the bar's own range makes the mapping the identity until
    // setMinValue or setMaxValue is called.
    minValue = getMinimum();
    maxValue = getMaximum();
  }

  public void serverChanged(ServerChangeEvent sce)
  {
	  monitor.serverChanged(sce);
  }

  public void enableUserInput()
  {
  }

  public void disableUserInput()
  {
  }

  // accessor method for the status text
  public String getStatus()
  {
    return support.getStatus();
  }

	// -----------------------------------------------------
	// XBean accessors
 
  public boolean isErrorStatus()
  {
	// Caches the result in bstatusError, which the paint methods read, so the error image can
	// appear only after this getter has run.
	bstatusError = support.isErrorStatus();
    return support.isErrorStatus();
  }
  
  /**
   * Get the monitor Value. Value from the PLC.
   */
  public float getPlcValue()
  {
    return value;
  }

  /**
   * Set the monitor Value.
   */
  public void setPlcValue(float v)
  {
    short type = getDatatype();
    this.value = (float) Math.min(Math.max(v, DT.minValue(type)), DT.maxValue(type));
    refreshValue();
  }

  public void setMinimum(float v)
  {
    super.setMinimum(v);
    refreshValue();
  }

  public void setMaximum(float v)
  {
    super.setMaximum(v);
    refreshValue();
  }

  public void setMinValue(float v)
  {
    short type = getDatatype();
    v = (float) Math.min(Math.max(v, DT.minValue(type)), DT.maxValue(type));
    // Capping at maxValue keeps the PLC range from inverting; setMaxValue keeps the matching
    // floor.
    if (v > maxValue)
    {
      v = maxValue;
    }
    this.minValue = v;
    refreshValue();
  }

  public float getMinValue()
  {
    return this.minValue;
  }

  public void setMaxValue(float v)
  {
    short type = getDatatype();
    v = (float) Math.min(Math.max(v, DT.minValue(type)), DT.maxValue(type));
    if (v < minValue)
    {
      v = minValue;
    }
    this.maxValue = v;
    refreshValue();
  }

  public float getMaxValue()
  {
    return this.maxValue;
  }

  /**
   * The variable address
   */
  public String getAddress()
  {
    return monitor.getAddress();
  }

  public void setAddress(String s)
  {
    monitor.setAddress(s);
  }

  public short getDatatype()
  {
    return monitor.getDatatype();
  }

  public void setDatatype(short dt)
  {
    monitor.setDatatype(dt);
    // Re-clamps the value and both limits to the new type's range; the minimum is capped by the
    // current maximum before that maximum is itself re-clamped.
    setPlcValue(this.value);
    setMinValue(this.minValue);
    setMaxValue(this.maxValue);
  }

  // ----------------------------------------------------------
  // PropertyChangeListener methods
  public void propertyChange(PropertyChangeEvent e)
  {
    if (e.getPropertyName().equals("value"))
    {
      value = monitor.getValue().floatValue();
      refreshValue();
    }

    repaint();

  }

  /**
   * Implant the monitor value into the Bargraph value
   */
  private void refreshValue()
  {
    float bgMin = getMinimum();
    float bgMax = getMaximum();
    // Mapping of PLC value to Bargraph value
    float scale = (bgMax - bgMin) / (maxValue - minValue);
    // With a bar range of 0..100 and a PLC range of 0..1000, scale is 0.1, so 250 gives 25, and
    // 1200 gives 120, which is clamped to 100 below.
    float bgValue = (value - minValue) * scale + bgMin;
    // limit the bargraph value to [bgMin, bgMax]; NaN, a value at equal minValue and maxValue,
    // shows bgMin
    if (bgValue < bgMin || Float.isNaN(bgValue))
    {
      bgValue = bgMin;
    }
    // With equal minValue and maxValue the scale is infinite, so a value above them gives positive
    // infinity and shows bgMax.
    if (bgValue > bgMax)
    {
      bgValue = bgMax;
    }
    setValue(bgValue);
    repaint();
  }

}
