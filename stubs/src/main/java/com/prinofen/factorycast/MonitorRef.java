// Stand-in for the PLC communication library, written for this project: the base of the references
// that the comm bean's poller keeps up to date.
package com.prinofen.factorycast;

import java.util.Arrays;

/**
 * A reference registered with a comm bean, whose poller hands it the words at its address. It
 * fires on a change and once after each (re)registration or change of address, datatype or
 * quantity.
 */
public abstract class MonitorRef
	extends ReadRef
{
	private boolean registered;
	/** Words of the last value fired; null fires the next value, whatever it is. */
	private transient volatile short[] last;


/**
 * Leaves the old comm bean; with a new one registers there, without one the status becomes "not
 * connected".
 */
public void serverChanged (ServerChangeEvent theEvent)
{
	if (comm != null)
		comm.deregister (this);
	comm = (CommBeanSupport)theEvent.getCommBean ();
	if (comm == null)
	{
		setStatus (false, "not connected");
		return;
	}
	register ();
	refChanged ();
}


/**
 * Asks for updates; without a comm bean the request waits for the next serverChanged.
 */
public void register ()
{
	registered = true;
	if (comm != null)
		comm.register (this);
}


public void deregister ()
{
	registered = false;
	if (comm != null)
		comm.deregister (this);
}


public boolean isRegistered ()
{
	return registered;
}


void refChanged ()
{
	last = null;
	if (comm != null)
		check (getAddress (), comm.index (getAddress (), wordCount ()) >= 0);
}


void reset ()
{
	last = null;
}


private void check (String address, boolean good)
{
	if (address.length () == 0)
		setStatus (true, "no address");
	else if (!good)
		setStatus (true, "bad address " + address);
	else
		setStatus (false, "OK");
}


/**
 * Called by the poller, outside the table lock, with the words read at the address (null when the
 * address is bad).
 */
void update (String address, short[] words)
{
	check (address, words != null);
	short[] old = last;
	if (words == null || Arrays.equals (old, words))
		return;
	last = words;
	received (old == null, words);
}


/** Words to read at the address. */
abstract int wordCount ();


/** Decodes the words and fires; the old value is null when fresh. */
abstract void received (boolean fresh, short[] words);
}
