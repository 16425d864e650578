// Stand-in for the PLC communication library, written for this project: the base of the references
// that write to the PLC.
package com.prinofen.factorycast;

import com.prinofen.vars.VarInfo;

import java.util.Map;

/**
 * A reference that writes its values into the comm bean's table on sendValues.
 */
public abstract class SetRef
	extends Ref
{
	private transient Map<String, VarInfo> accessLookup;


/**
 * Binds to the event's comm bean, or drops the table when there is none.
 */
public void serverChanged (ServerChangeEvent theEvent)
{
	comm = (CommBeanSupport)theEvent.getCommBean ();
	setStatus (false, comm == null ? "not connected" : "OK");
}


/**
 * Stores the variable lookup; addresses it does not name may be written too.
 */
public void enableAccessChecking (Map<String, VarInfo> lookup)
{
	accessLookup = lookup;
}


/**
 * Writes the values at the address. Throws with no comm bean, when it is not started, on an empty
 * or bad address and on a value out of range.
 */
public void sendValues ()
	throws Exception
{
	try
	{
		if (comm == null)
			throw new Exception ("not connected");
		if (!comm.isStarted ())
			throw new Exception ("not started");
		if (getAddress ().length () == 0)
			throw new Exception ("no address");
		comm.write (getAddress (), words ());
	}
	catch (Exception e)
	{
		setStatus (true, e.getMessage ());
		throw e;
	}
	setStatus (false, "OK");
}


/** The words to write, encoded from the values. */
abstract short[] words ();
}
