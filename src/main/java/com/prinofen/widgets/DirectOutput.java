/*
 * Turns a typed number into a write to a server variable. DirectOutputGui supplies the text field
 * and button; this class checks the text against the input limits. On an action it scales the
 * value from the display range (minimum..maximum) into the register range (minValue..maxValue) and
 * hands it to a SetNumber. A MonitorNumber holds the address and datatype, and each change to them
 * is copied to the setter. Server changes go to both objects and decide whether input is enabled,
 * and fEnabled remembers the user-input choice so it can be reapplied.
 */
package com.prinofen.widgets;

import com.prinofen.dt.DT;
import com.prinofen.factorycast.MonitorNumber;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.factorycast.SetNumber;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.gde.MonitorSupport;
import com.prinofen.gde.WriteSupport;

import java.awt.event.ActionEvent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.io.Serializable;

public class DirectOutput extends DirectOutputGui implements GraphicalObject, InputActionListener, TextListener,
        Serializable
{
/////////////////////////////////////////////////////////////////////////////
// Constructor

public DirectOutput() {
  super();
  // The base constructor has already built the field and button, so listeners can be registered
  // here; this routes Enter, button actions and text edits back to this class.
  addInputActionListener(this);
  addTextListener(this);
  // By default user entries 0..100 map one to one onto 0..100 in the register, and the whole range
  // is accepted as input.
  minimum = 0;
  minValue = 0;
  minInputValue = 0;
  maximum = 100;
  maxValue = 100;
  maxInputValue = 100;
  }

/////////////////////////////////////////////////////////////////////////////
// GraphicalObject methods

// Server change

public void serverChanged(ServerChangeEvent event)
{
  monitor.serverChanged(event);
  setter.serverChanged(event);
  // With a comm bean, access checking is turned on from the event's variable lookup and the
  // remembered fEnabled is reapplied; without one input stays disabled, which also clears the
  // field.
  if (event.getCommBean() != null) {
    setter.enableAccessChecking(event.getVarLookup());
    setEnabled(fEnabled);
  } else {
    setEnabled(false);
  }
}

// User Input

public void enableUserInput()
{
  setEnabled(fEnabled = true);
}

public void disableUserInput()
{
  setEnabled(fEnabled = false);
}

// Status

public String getStatus()
{
  return readSupport.getStatus();
}

public boolean isErrorStatus()
{
  return readSupport.isErrorStatus();
}

/////////////////////////////////////////////////////////////////////////////
// GraphicalObject properties

// Address

public String getAddress()
{
  return monitor.getAddress();
}

public void setAddress(String address)
{
  monitor.setAddress(address);
  // The setter copies the address back from the monitor rather than from the argument, so both
  // hold the same stored value.
  setter.setAddress(monitor.getAddress());
}

// Data type

public short getDatatype()
{
  return monitor.getDatatype();
}

public void setDatatype(short datatype)
{
  monitor.setDatatype(datatype);
  setter.setDatatype(monitor.getDatatype());
  // Re-applying the register limits clamps them to the DT.minValue/DT.maxValue bounds of the new
  // datatype.
  setMinValue(minValue);
  setMaxValue(maxValue);
}

// Minimum

public void setMinimum(float minimum)
{
  // After Bar.limitFloat the value is capped at the current maximum, keeping minimum <= maximum.
  minimum = Bar.limitFloat(minimum);
  if (minimum > maximum) {
    minimum = maximum;
  }
  this.minimum = minimum;

  // Need to correct min/max input values if they act as limits
  setMinInputValue(minInputValue);
  setMaxInputValue(maxInputValue);
}

public float getMinimum()
{
  return minimum;
}

// Maximum

public void setMaximum(float maximum)
{
  maximum = Bar.limitFloat(maximum);
  if (maximum < minimum) {
    maximum = minimum;
  }
  this.maximum = maximum;

  // Need to correct min/max input values if they act as limits
  setMinInputValue(minInputValue);
  setMaxInputValue(maxInputValue);
}

public float getMaximum()
{
  return maximum;
}

// Min value

public void setMinValue(float minValue)
{
  short datatype = getDatatype();
  // Clamped to the datatype's range first, then capped at maxValue so that minValue <= maxValue
  // holds.
  minValue = (float) Math.max(minValue, DT.minValue(datatype));
  minValue = (float) Math.min(minValue, DT.maxValue(datatype));
  if (minValue > maxValue) {
    minValue = maxValue;
  }
  this.minValue = minValue;
}

public float getMinValue()
{
  return minValue;
}

// Max value

public void setMaxValue(float maxValue)
{
  short datatype = getDatatype();
  maxValue = (float) Math.max(maxValue, DT.minValue(datatype));
  maxValue = (float) Math.min(maxValue, DT.maxValue(datatype));
  if (maxValue < minValue) {
    maxValue = minValue;
  }
  this.maxValue = maxValue;
}

public float getMaxValue()
{
  return maxValue;
}

// Min input value

public void setMinInputValue(float minInputValue)
{
  // Input limits must lie inside minimum..maximum and not cross each other; e.g. with 0..100 and
  // maxInputValue 40, setMinInputValue(70) stores 40.
  minInputValue = Math.max(minInputValue, minimum);
  minInputValue = Math.min(minInputValue, maximum);
  if (minInputValue > this.maxInputValue) {
    minInputValue = this.maxInputValue;
  }
  this.minInputValue = minInputValue;
}

public float getMinInputValue()
{
  return minInputValue;
}

// Max input value

public void setMaxInputValue(float maxInputValue)
{
  maxInputValue = Math.max(maxInputValue, minimum);
  maxInputValue = Math.min(maxInputValue, maximum);
  if (maxInputValue < this.minInputValue) {
    maxInputValue = this.minInputValue;
  }
  this.maxInputValue = maxInputValue;
}

public float getMaxInputValue()
{
  return maxInputValue;
}

/////////////////////////////////////////////////////////////////////////////

// TextListener methods

public void textValueChanged(TextEvent event)
{
  boolean fOk = false;
  String text = getText();

  // Only enable button if the text entry is a valid number within the input limits
  if (text.length() > 0) {
    try {
      float userValue = (Float.valueOf(text)).floatValue();
      fOk = userValue >= minInputValue && userValue <= maxInputValue;
    } catch (NumberFormatException exception) {
      fOk = false;
    }
  }
  setInputActionEnabled(fOk);
}

// InputActionListener methods

public void inputActionPerformed(ActionEvent event)
{
  // Called only when the GUI forwards an action, which it does only after the text has passed
  // textValueChanged.
  if (fEnabled) {
    try {
      // Scale the user value into the output register's range.
      // Errors are reported through the write status.
      float userValue = (Float.valueOf(getText())).floatValue();
      // Example: display 0..100 and register 0..4000 give scale = 100/4000 = 0.025, so an entry of
      // 50 becomes 50/0.025 + 0 = 2000.
      float scale = (maximum - minimum) / (maxValue - minValue);
      float regValue = (userValue - minimum) / scale + minValue;
      setter.setValue(new Float(regValue));
      setter.sendValues();
    } catch (Exception exception) {
      // A parse or send failure becomes an error on the write status, while getStatus reports the
      // read side.
      writeSupport.setStatus(true, exception.getMessage());
    }
  }
}

/////////////////////////////////////////////////////////////////////////////
// Data

static final long serialVersionUID = 4130676093346989617L;
private SetNumber setter = new SetNumber();
private MonitorNumber monitor = new MonitorNumber();
private WriteSupport writeSupport = new WriteSupport(setter, this);
private MonitorSupport readSupport = new MonitorSupport(monitor, this);
private float minInputValue;
private float maxInputValue;
private float minValue;
private float maxValue;
private float minimum;
private float maximum;
/**
 * Transient, so it is false after deserialization until enableUserInput runs.
 */
private transient boolean fEnabled;
}
