package com.prinofen.widgets;

import com.prinofen.factorycast.MonitorRef;
import com.prinofen.gde.BeanErrorHandler;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.gde.MonitorSupport;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

/**
 * This class supports selection widgets.
 */

public class SelectorSupport
	extends MonitorSupport
	implements InputSupportInterface, Serializable
{
  static final long serialVersionUID = 8911474771075413254L;

	/////////////////////////////////////////////////////////////////////////////
	// Private data

	private transient boolean		fBadInit;
	private InputSupport			support = new InputSupport(this);
	private SelectorSupportInterface	selector;


	/////////////////////////////////////////////////////////////////////////////
	// Methods to implement the functionality for a selector

	// normal constructor
	public SelectorSupport(SelectorSupportInterface selector, MonitorRef mr, GraphicalObject owner)
	{
		super(mr, owner);
		this.selector = selector;
	}
	
	// do deserialization
	private void readObject(ObjectInputStream ois)
		throws IOException, ClassNotFoundException
	{
		// fBadInit is transient, so it comes back false and the first bad value after
		// deserialization is reported again.
		try
		{
			// first invoke the default serialization method
			ois.defaultReadObject();
			// Restore the unserializable objects to a proper state
			if( support == null )
				support = new InputSupport(this);
		}
		catch (ClassNotFoundException e)
		{ System.err.println("ClassNotFoundException reading SelectorSupport object: " + e.getMessage()); throw e; }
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
		// Only "value" events are routed through InputSupport; all others go to MonitorSupport
		// unchanged.
		if( evt.getPropertyName().equals("value") )
			support.input( (Number) evt.getNewValue() );
		else
			super.propertyChange(evt);
	}

	/////////////////////////////////////////////////////////////////////////////
	// InputSupportInterface implementation

	public void receive(Number num)
	{
		// The number is truncated to long, so 2.9 selects entry 2.
		setSelection(num.longValue());
	}

	/////////////////////////////////////////////////////////////////////////////
	// Private helper methods

	private void setSelection(long init)
	{
		// select returns false when the selector cannot take this value; that marks a bad
		// initialization.
		boolean badInit = !selector.select(init);
			
		// Only report the first of a run of bad initializations
		if( badInit && !fBadInit )
		{
			// do error reporting
			String sErrorTitle = WidgetStrings.getFormattedString(
											"BAD_SELECTOR_INIT",
											new Object[] { String.valueOf(init) } );
			// Get the title of this selector
			String title =  " (" + monitor.getAddress() + "):";
			// Assumes the bean is an AWT Component, otherwise this cast throws ClassCastException.
			String sErrorSource = ((Component) bean).getName() + title;
			BeanErrorHandler eHandler = getErrorHandler();
			if( eHandler != null )
				eHandler.reportReadError(sErrorSource, sErrorTitle);
			else
			{
				System.err.println("Initialization error reported by " + sErrorSource);
				System.err.println("\t" + sErrorTitle);
			}
		}
		// Stored after reporting, so a run of bad values reports once and a good value re-arms the
		// report for the next bad one.
		fBadInit = badInit;
	}

}
