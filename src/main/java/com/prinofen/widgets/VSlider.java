package com.prinofen.widgets;

import com.prinofen.dt.DT;
import com.prinofen.factorycast.MonitorNumber;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.factorycast.SetNumber;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.gde.WriteSupport;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.io.Serializable;

/**
 * Vertical slider that maps the scroller's range onto minValue..maxValue in the PLC datatype's
 * units.
 */
public class VSlider
    extends VSliderGui
    implements GraphicalObject, SliderSupportInterface, AdjustmentListener,
               Serializable {
  static final long serialVersionUID = 6856723348543507150L;

  private transient boolean fEnabled;
  private SetNumber setter = new SetNumber();
  private MonitorNumber monitor = new MonitorNumber();
  private WriteSupport writeSupport = new WriteSupport(setter, this);
  private SliderSupport readSupport = new SliderSupport(this, monitor, this);
  private float minValue, maxValue;

  {
    // The value range starts as the scroller's own range until set.
    addAdjustmentListener(this);
    minValue = getMinimum();
    maxValue = getMaximum();
  }

  public void serverChanged(ServerChangeEvent e) {
    monitor.serverChanged(e);
    setter.serverChanged(e);
    // Without a comm bean input stays disabled; with one, the state requested through fEnabled is
    // restored.
    if (e.getCommBean() != null) {
      setter.enableAccessChecking(e.getVarLookup());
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

  // Methods from SliderSupport
  public String getStatus() {
    return readSupport.getStatus();
  }

  public boolean isErrorStatus() {
    return readSupport.isErrorStatus();
  }

  public void setMinValue(float minValue) {
    short datatype = getDatatype();
    double min = DT.minValue(datatype);
    double max = DT.maxValue(datatype);
    // Clamped first to the datatype's limits, then to at most maxValue, so minValue never exceeds
    // maxValue.
    minValue = (float) Math.min(Math.max(minValue, min), max);
    // If Value is over Maximum, set Value to Maximum.
    if (minValue > maxValue)
      minValue = maxValue;
    this.minValue = minValue;
  }

  public float getMinValue() {
    return minValue;
  }

  public void setMaxValue(float maxValue) {
    short datatype = getDatatype();
    double min = DT.minValue(datatype);
    double max = DT.maxValue(datatype);
    // Clamped to the datatype's limits, then to at least minValue.
    maxValue = (float) Math.min(Math.max(maxValue, min), max);
    // If Value is under Minimum, set Value to Minimum.
    if (maxValue < minValue)
      maxValue = minValue;
    this.maxValue = maxValue;
  }

  public float getMaxValue() {
    return maxValue;
  }

  // Methods from MonitorRef(SetRef)
  public String getAddress() {
    return monitor.getAddress();
  }

  public void setAddress(String address) {
    monitor.setAddress(address);
    setter.setAddress(monitor.getAddress());
  }

  // Methods from MonitorNumber(SetNumber)
  public short getDatatype() {
    return monitor.getDatatype();
  }

  public void setDatatype(short datatype) {
    monitor.setDatatype(datatype);
    setter.setDatatype(monitor.getDatatype());
    // Re-applies both bounds so they fit the new datatype's limits.
    setMinValue(minValue);
    setMaxValue(maxValue);
  }
  // Listener from AdjustmentListener

  public void adjustmentValueChanged(AdjustmentEvent e) {
    // Adjustments made while input is disabled, including those from slide, are not written.
    if (fEnabled) {
      readSupport.updateNotify();
      try {
        float min = getMinimum(); // valeur mini de EU du Scroller
        float max = getMaximum(); // valeur maxi de EU du Scroller
        // écart entre plage d'EU du Scroller et plage de Valeurs du Slider
        float scale = (maxValue - minValue) / (max - min);
        // modification du curseur dans la plage de Valeurs du Slider
        float val = ((getValue() - min) * scale) + minValue;
        setter.setValue(new Float(val));
        setter.sendValues();
      } catch (Exception ex) {
        // Write errors are reported through status instead of escaping the listener.
        writeSupport.setStatus(true, ex.getMessage());
      }
    }
  }

  /**
   * Inverse of adjustmentValueChanged: maps a read value onto the scroller's range. Equal minValue
   * and maxValue give an infinite scale.
   */
  public void slide(float value) {
    // Converts WatchValue to StateValue interval.
    float min = getMinimum(); // valeur mini de EU du Scroller
    float max = getMaximum(); // valeur maxi de EU du Scroller
    // écart entre plage d'EU du Scroller et plage de Valeurs du Slider
    float scale = (max - min) / (maxValue - minValue);
    // modification du curseur dans la plage de Valeurs du Scroller
    float val = ( (value - minValue) * scale) + min;
    //Protection en cas d'inversion valeur mini/ valeur maxi
    // NaN, from equal limits, goes to the minimum.
    if (val < min || Float.isNaN(val))
      val = min;
    if (val > max)
      val = max;
    setValue(val);
  }
}
