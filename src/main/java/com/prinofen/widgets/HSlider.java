package com.prinofen.widgets;

import com.prinofen.dt.DT;
import com.prinofen.factorycast.MonitorNumber;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.factorycast.SetNumber;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.gde.WriteSupport;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;


/**
 * Horizontal slider widget.
 * <p>
 * The <b>HSlider</b> graphic object is used to display and set a value in a
 * numeric register. You can associate it with a register by filling in the
 * <b>Address</b> property.
 *
 */

public class HSlider extends HSliderGui 
			implements  GraphicalObject, SliderSupportInterface, AdjustmentListener, java.io.Serializable
{
  static final long serialVersionUID = 2298745499991971346L;
	
  // embedded support objects ----

  private transient boolean fEnabled;

  // communication objects
  private SetNumber     setter  = new SetNumber();
  private MonitorNumber monitor = new MonitorNumber();

  private WriteSupport  writeSupport  = new WriteSupport (setter, this);
  private SliderSupport readSupport = new SliderSupport (this, monitor, this);

  // Slider specific properties
  private float minValue;
  private float maxValue;

  // support methods ----

  public void serverChanged (ServerChangeEvent e)
  {
    monitor.serverChanged (e);

    setter.serverChanged (e);

    if (e.getCommBean() != null) {
      setter.enableAccessChecking (e.getVarLookup());
      super.setEnabled (fEnabled);
    } else {
      super.setEnabled (false);
    }
  }

  public void enableUserInput()
  {
    fEnabled = true;
    super.setEnabled (fEnabled);
  }

  public void disableUserInput()
  {
    fEnabled = false;
    super.setEnabled (fEnabled);
  }


  /**
   * Retrieves the status of the slider.
   *
   * @return A string displaying the status of the object.
   */

  public String getStatus()
  {
    return readSupport.getStatus();
  }

  /**
   * Checks the status indicator of the slider.
   *
   * @return <code>true</code> if the status is an error, <code>false</code> if not.
   */
  public boolean isErrorStatus()
  {
    return readSupport.isErrorStatus();
  }

  // new slider specific methods

  /**
   * Sets the lowest value on the slider.
   *
   * @param v The lowest slider value.
   */
  public void setMinValue (float v)
  {
    short datatype = getDatatype();

    // The value is clamped to the range of the current data type and then kept no higher than
    // maxValue, so minValue <= maxValue always holds after this call.
    v = (float) Math.min (
      Math.max (v, DT.minValue (datatype)),
      DT.maxValue (datatype)
    );

    if (v > maxValue)
      v = maxValue;

    minValue = v;
  }

  /**
   * Gets the lowest value on the slider.
   *
   * @return The slider's lowest value.
   */
  public float getMinValue()
  {
    return minValue;
  }

  /**
   * Sets the highest value on the slider.
   *
   * @param v The slider's highest value.
   */
  public void setMaxValue (float v)
  {
    short datatype = getDatatype();

    v =  (float) Math.min (
      Math.max (v, DT.minValue (datatype)),
      DT.maxValue (datatype)
    );

    // The value is kept no lower than minValue, matching the rule in setMinValue.
    if (v < minValue)
      v = minValue;

    maxValue = v;
  }

  /**
   * Gets the slider's highest value.
   *
   * @return The slider's highest value.
   */
  public float getMaxValue()
  {
    return maxValue;
  }

  // FactoryCast support

  /**
   * Retrieves the numeric address.
   *
   * @return A numeric address.
   */
  public String getAddress()
  {
    return monitor.getAddress();
  }

  /**
   * Sets the numeric address.
   *
   * @param ref A numeric address.
   */
  public void setAddress (String ref)
  {
    monitor.setAddress (ref);
    setter.setAddress (monitor.getAddress());
  }

  /**
   * Retrieves the type of data associated with the slider.
   *
   * @return A data type.
   */
  public short getDatatype()
  {
    return monitor.getDatatype();
  }

  /**
   * Sets the type of data associated with the numeric address.
   *
   * @param datatype A data type.
   */
  public void setDatatype (short datatype)
  {
    monitor.setDatatype (datatype);
    setter.setDatatype (monitor.getDatatype());
    // Changing the data type clamps the existing limits again to the range of the new type; min
    // goes first so the max check sees the updated minimum.
    setMinValue (minValue);
    setMaxValue (maxValue);
  }

  // event ----

  public void adjustmentValueChanged (AdjustmentEvent e)
  {
    if (fEnabled) {
      readSupport.updateNotify();

      try {
        float mn = super.getMinimum();
        float mx = super.getMaximum();
        // Maps the slider position from [mn, mx] to [minValue, maxValue]. With mn = 0, mx = 100,
        // minValue = 10 and maxValue = 20, a position of 50 gives 15.
        float scale = (maxValue - minValue)/(mx - mn);
        float position = super.getValue();
        float value = minValue + ((position - mn)*scale);

        // A failed write is shown as an error status and is not thrown further.
        setter.setValue (new Float (value));
        setter.sendValues();
      } catch (Exception x) {
        writeSupport.setStatus (true, x.getMessage());
      }
    }
  }

  // SliderSupportInterface

  public void slide (float value)
  {
    float mn = super.getMinimum();
    float mx = super.getMaximum();
    // This is the reverse of the mapping in adjustmentValueChanged. When minValue equals maxValue
    // the scale becomes infinite or NaN.
    float scale = (mx - mn)/(maxValue - minValue);
    float position = mn + (value - minValue)*scale;

    // The position is clamped so that server values outside [minValue, maxValue] pin the thumb to
    // an end; NaN, from equal limits, goes to the minimum.
    if (position < mn || Float.isNaN (position))
      position = mn;

    if (position > mx)
      position = mx;

    super.setValue (position);
  }

  // constructor ----

  public HSlider()
  {
    super();

    super.addAdjustmentListener (this);

    // The listener is added before the limits are set; the starting limits equal the slider's own
    // range, so the mapping begins as an identity.
    minValue = super.getMinimum();
    maxValue = super.getMaximum();
  }
} /* HSlider */
