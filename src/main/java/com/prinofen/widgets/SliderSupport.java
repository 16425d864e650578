package com.prinofen.widgets;

import com.prinofen.factorycast.MonitorRef;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.gde.MonitorSupport;

import java.beans.PropertyChangeEvent;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public class SliderSupport
	extends MonitorSupport
	implements InputSupportInterface, Serializable
{
  static final long serialVersionUID = -8396327886080122512L;

	///////////////////////////////////////////////////////////////////////////
	// Data

	private InputSupport			support = new InputSupport(this);
	private SliderSupportInterface	slider;


	///////////////////////////////////////////////////////////////////////////
	// Methods

	// normal constructor
	public SliderSupport(SliderSupportInterface slider, MonitorRef mr, GraphicalObject owner)
	{
		super(mr, owner);
		this.slider = slider;
	}
	
	// do deserialization
	private void readObject(ObjectInputStream ois)
		throws IOException, ClassNotFoundException
	{
		// A ClassNotFoundException is printed and passed on, so no half-read object is returned.
		try
		{
			// first invoke the default serialization method
			ois.defaultReadObject();
			// Restore the unserializable objects to a proper state
			if( support == null )
				support = new InputSupport(this);
		}
		catch (ClassNotFoundException e)
		{ System.err.println("ClassNotFoundException reading SliderSupport object: " + e.getMessage()); throw e; }
	}
	
	/////////////////////////////////////////////////////////////////////////////
	// CommSupport Overiddes
	
	public void updateNotify()
	{
		support.updateNotify();
	}

	/////////////////////////////////////////////////////////////////////////////
	// PropertyChangeListener Implementation

	public void propertyChange(PropertyChangeEvent evt)
	{
		// The new value must be a Number; any other type throws ClassCastException here.
		if( evt.getPropertyName().equals("value") )
			support.input( (Number) evt.getNewValue() );
		else
			super.propertyChange(evt);
	}

	/////////////////////////////////////////////////////////////////////////////
	// InputSupportInterface implementation

	// Receive a value from the support and pass it along to the slider
	public void receive(Number value)
	{
		// Converted to float, so very large longs or precise doubles lose precision before the
		// slider sees them.
		slider.slide(value.floatValue());
	}
}
