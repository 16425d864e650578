package com.prinofen.widgets;

import com.prinofen.dt.DT;
import com.prinofen.factorycast.MonitorNumber;
import com.prinofen.factorycast.MonitorRef;
import com.prinofen.factorycast.Ref;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.factorycast.SetNumber;
import com.prinofen.factorycast.SetRef;
import com.prinofen.gde.CommSupport;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.gde.WriteSupport;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.io.Serializable;

/**
 * Provides a rotary slider widget. Uses a
 * dial-like control to position the slider and
 * writes the current value in engineering units.
 *
 */

public class RSlider extends RSliderGui implements GraphicalObject, SliderSupportInterface, AdjustmentListener, Serializable
{
	static final long serialVersionUID = -8714314608669119204L;

	/*
	 * Whether user input is enabled; values are only sent while it is set.
	 */
	private transient boolean fEnabled;
	/*
	 * Variables to perform set/monitor operations.
	 */
	private SetNumber setter = new SetNumber();
	private MonitorNumber monitor = new MonitorNumber();

	/*
	 * Write support object for slider.
	 */
	private WriteSupport writeSupport = new WriteSupport(setter, this);

	/*
	 * Read support object for slider.
	 */
	private SliderSupport readSupport = new SliderSupport(this, monitor, this);
	
	/* the following two values are used to persist and restore
	 * the minimum and maximum engineering values.
	 */
	private float minValue;
	private float maxValue;

	/**
	 * Default constructor.
	 */
	public RSlider()
	{
		// Set user-adjustable quantities.
		addAdjustmentListener(this);
		// The engineering range starts out equal to the knob's raw range, so raw and engineering
		// values match until set otherwise.
		minValue = getMinimum();
		maxValue = getMaximum();
	}

	/**
	 * Notification from layout engine of change in server.
	 * @param e ServerChangeEvent object.
	 */
	public void serverChanged(ServerChangeEvent e)
	{
		// Tell data refs about server change.
		monitor.serverChanged(e);
		setter.serverChanged(e);
		// Without a CommBean the control is disabled whatever fEnabled says; fEnabled is kept so a
		// later server change can restore it.
		if (e.getCommBean() != null)
		{
			// Enable access checking when a CommBean is in place.
			setter.enableAccessChecking(e.getVarLookup());
			// The saved user-input state is reapplied, not forced on.
			setEnabled(fEnabled);
		}
		else
		{
			// Disable the control when no CommBean is present.
			setEnabled(false);
		}
	}

	/**
	 * Enable the widget to receive user input.
	 */
	public void enableUserInput()
	{
		// Save state for later.
		fEnabled = true;
		setEnabled(fEnabled);
	}

	/**
	 * Disable the widget from accepting user input.
	 */
	public void disableUserInput()
	{
		// Save state for later.
		fEnabled = false;
		setEnabled(fEnabled);
	}

	/**
	 * Return a status string for the slider object.
	 * @return Status String object.
	 */
	public String getStatus()
	{
		return readSupport.getStatus();
	}

	/**
	 * Return whether the status string contains an error message.
	 * @return true if status string contains an error message, or false.
	 */
	public boolean isErrorStatus()
	{
		return readSupport.isErrorStatus();
	}

	/*
	 * Methods for establishing the limits of the slider's
	 * span in engineering units.
	 */

	/**
	 * Set the minimum engineering value that the
	 * slider can achieve. Performs limit checking
	 * based on the PLC datatype.
	 * @param minimum New minimum value for slider.
	 */
	public void setMinValue(float minimum)
	{
		short datatype = getDatatype();
		// The value is first clamped into the range of the current PLC datatype, then kept no
		// greater than maxValue so that min <= max always holds.
		minimum = (float)Math.min(Math.max(minimum, DT.minValue(datatype)), DT.maxValue(datatype));
		if (minimum > maxValue)
			minimum = maxValue;
		minValue = minimum;
	}

	/**
	 * Return the minimum engineering value that the
	 * slider can achieve.
	 * @return MinValue of the slider.
	 */
	public float getMinValue()
	{
		return minValue;
	}

	/**
	 * Set the maximum engineering value that the
	 * slider can achieve. Performs limit checking
	 * based on the PLC datatype.
	 * @param maximum New maximum value for slider.
	 */
	public void setMaxValue(float maximum)
	{
		short datatype = getDatatype();
		maximum = (float)Math.min(Math.max(maximum, DT.minValue(datatype)), DT.maxValue(datatype));
		// The value is kept no smaller than minValue, so lowering the maximum below the minimum
		// pins it to the minimum.
		if (maximum < minValue)
			maximum = minValue;
		maxValue = maximum;
	}

	/**
	 * Return the maximum engineering value that the
	 * slider can achieve.
	 * @return MaxValue of the slider.
	 */
	public float getMaxValue()
	{
		return maxValue;
	}
	/*
	 * Methods that specify the monitor/setter's variable address.
	 *
	 * The reference is recorded in the monitor and copied
	 * to the setter.
	 */
	/**
	 * Returns the slider's reference.
	 * @return a string containing the slider's data reference.
	 */
	public String getAddress()
	{
		return monitor.getAddress();
	}

	/**
	 * Sets the slider's data reference.
	 * @param address a string containing the slider's data reference.
	 */
	public void setAddress(String address)
	{
		monitor.setAddress(address);
		// The setter copies the monitor's address after the monitor has set it, so both always
		// point to the same reference.
		setter.setAddress(monitor.getAddress());
	}

	/**
	 * Returns the registered datatype of the slider's reference.
	 * @return Datatype value.
	 */
	public short getDatatype()
	{
		return monitor.getDatatype();
	}

	/**
	 * Sets the datatype of the slider's reference.
	 * @param newDatatype Datatype value.
	 */
	public void setDatatype(short newDatatype)
	{
		monitor.setDatatype(newDatatype);
		// After a datatype change the stored limits are clamped again to the new type's range; the
		// minimum is set first, against the old maximum.
		setter.setDatatype(monitor.getDatatype());
		setMinValue(minValue);
		setMaxValue(maxValue);
	}

	/**
	 * Sends a modified slider value.
	 * @param evt Event triggered by user action.
	 */
	public synchronized void adjustmentValueChanged(AdjustmentEvent evt)
	{
		// fEnabled is transient, so after deserialization no values are sent until input is
		// enabled again.
		if (fEnabled)
		{
			// Start "monitor time-out" countdown.
			readSupport.updateNotify();

			// Transfer slider value to data ref.
			try {
				float minRaw = getMinimum();
				float maxRaw = getMaximum();
				// The raw value is mapped linearly to engineering units, e.g. raw 0..100 and
				// engineering 0..500 gives engr=5, so raw 40 sends 200. If the raw range is zero,
				// float division gives infinity or NaN rather than an exception.
				float engr = (maxValue - minValue) / (maxRaw - minRaw);
				float value = engr * (getValue() - minRaw) + minValue;
				setter.setValue(new Float(value));
				setter.sendValues();
			} catch (Exception e)
			{
				// Failures from the conversion or send are shown as an error status instead of
				// being thrown back to the AWT event thread.
				writeSupport.setStatus(true, e.getMessage());
			}
		}
	}
	/**
	 * Slides the knob to the specified value; values outside the range
	 * are clamped to the slider's minimum or maximum.
	 */
	public void slide(float aValue)
	{
		float minRaw = getMinimum();
		float maxRaw = getMaximum();
		// find value
		float ratio = (maxRaw - minRaw) / (maxValue - minValue);
		// This is the inverse of the mapping in adjustmentValueChanged; e.g. with the ranges
		// above, 200 maps back to raw 40 before clamping.
		float rawVal = ratio * (aValue - minValue) + minRaw;
		// NaN, from equal limits, goes to the minimum.
		if (rawVal < minRaw || Float.isNaN(rawVal))
			rawVal = minRaw;
		if (rawVal > maxRaw)
			rawVal = maxRaw;
		// slide
		super.setValue(rawVal);
	}
}
