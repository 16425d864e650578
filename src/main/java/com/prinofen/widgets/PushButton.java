/*
 * Button that writes the setter's values to a server address on each press while user input is
 * enabled. When reset values are set, it waits resetDelay milliseconds and then writes them to the
 * same address through a second SetNumber. The monitor holds the address and datatype, which are
 * copied to the setter, and supplies the read status. serverChanged must supply the comm bean
 * before a press that sends reset values.
 */
package com.prinofen.widgets;

import com.prinofen.factorycast.CommBean;
import com.prinofen.factorycast.CommBeanSupport;
import com.prinofen.factorycast.MonitorNumber;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.factorycast.SetNumber;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.gde.MonitorSupport;
import com.prinofen.gde.WriteSupport;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;

public class PushButton extends PushButtonGui
    implements GraphicalObject, ActionListener, Serializable
{
	/**
	 * Transient fields reset after deserialization: input is disabled, and comm and resetter are
	 * null until serverChanged and enableUserInput run again.
	 */
	private transient boolean fEnabled;
	private transient CommBean comm;
	private transient SetNumber resetter;
	private SetNumber setter;
	private MonitorNumber monitor;
	private WriteSupport writeSupport;
	private MonitorSupport readSupport;
	private Number[] resetValues;
	private int resetDelay;

	static final long serialVersionUID = 7682762335035597768L;
	
	
public PushButton ()
{
	setter = new SetNumber ();
    monitor = new MonitorNumber ();
    writeSupport = new WriteSupport (setter, this);
	readSupport = new MonitorSupport (monitor, this);
    // Listens to its own presses.
    addActionListener (this);
}


public void serverChanged (ServerChangeEvent theEvent)
{
	monitor.serverChanged (theEvent);
	setter.serverChanged (theEvent);
	comm = theEvent.getCommBean ();
	// The next press builds the resetter again, on the new server.
	resetter = null;
	if (comm != null)
	{
		// The comm bean must be a CommBeanSupport, or this cast throws.
		setter.enableAccessChecking (((CommBeanSupport)comm).getVarLookup ());
		// Re-applies the stored flag, so a new server does not enable a button whose input was
		// disabled.
		setEnabled (fEnabled);
	}
	else
	{
		setEnabled (false);
	}
}
	
	
public void enableUserInput ()
{
	fEnabled = true;
	setEnabled (fEnabled);
}



public void disableUserInput ()
{
	fEnabled = false;
	setEnabled (fEnabled);
}




public String getStatus ()
{
	return readSupport.getStatus ();
}




public boolean isErrorStatus ()
{
	return readSupport.isErrorStatus ();
}




public String getAddress ()
{
	return monitor.getAddress ();
}



		
public void setAddress (String anAddress)
{
	monitor.setAddress (anAddress);
	// The setter takes the monitor's stored address, so reading and writing use the same one.
	setter.setAddress (monitor.getAddress ());
}




public short getDatatype ()
{
	return monitor.getDatatype ();
}


		
public void setDatatype (short aDatatype)
{
	monitor.setDatatype (aDatatype);
	setter.setDatatype (monitor.getDatatype ());
}




public Number[] getValues ()
{
	return setter.getValues ();
}




public void setValues (Number[] values)
{
	setter.setValues (values);
    // Re-fits the reset list to the new quantity. Example: quantity 3 with reset values [1] gives
    // [1, 0, 0].
    setResetValues (getResetValues ());
}





public Number[] getResetValues ()
{
    if (resetValues == null)
        resetValues = new Number [0];
    return resetValues;
}




// A non-empty reset list is padded with zeros or truncated to the setter's quantity.
public void setResetValues (Number[] theValues)
{
	// An empty array is kept as is and means no reset write. A list of the right length is used
	// unchanged.
	if (theValues.length > 0 && theValues.length != setter.getQuantity ())
	{
		Number newValues [] = new Number [setter.getQuantity ()];
		for (int i=0;i<newValues.length;i++)
			newValues [i] = i < theValues.length ? theValues [i] : new Integer (0);
		theValues = newValues;
	}
	resetValues = theValues;
}




public void setResetDelay (int aValue)
{
	// Clamps the delay to 0..2000 ms. Example: -5 becomes 0, and 5000 becomes 2000.
	resetDelay = Math.min (Math.max (aValue, 0), 2000);
}




public int getResetDelay ()
{
	return resetDelay;
}




public void actionPerformed (ActionEvent theEvent)
{
	try
	{
		// Presses while input is disabled do nothing.
		if (fEnabled)
		{
			setter.sendValues ();
			if (resetValues != null && resetValues.length > 0)
			{
				// Blocks the calling thread for resetDelay ms. An interrupt ends the wait early,
				// and the reset is still sent.
				try
				{ Thread.sleep (resetDelay); }
				catch (InterruptedException e)
				{}
				if (resetter == null)
				{
					// Built from the current server at the first press after each serverChanged;
					// comm must be set by serverChanged before the first press.
					resetter = new SetNumber (((CommBeanSupport)comm).getServer ());
					new WriteSupport (resetter, this);
				}
				// Copies address and datatype on every press, so changes made after the resetter
				// was built still apply.
				resetter.setAddress (setter.getAddress ());
				resetter.setDatatype (setter.getDatatype ());
				resetter.setValues (resetValues);
				resetter.sendValues ();
			}
		}
	}
	catch (Exception e)
	{ writeSupport.setStatus (true, e.getMessage ()); }
}
}
