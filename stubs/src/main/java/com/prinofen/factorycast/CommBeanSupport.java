// Stand-in for the PLC communication library, written for this project: the communication bean,
// which here owns an in-memory PLC of 65536 16-bit words addressed "%MW<n>" and polls it for the
// registered monitors.
package com.prinofen.factorycast;

import com.prinofen.vars.VarInfo;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The in-memory PLC and its poller. While started, one daemon thread hands every registered
 * monitor the words at its address each 250 ms; the monitors fire outside the table lock.
 */
public class CommBeanSupport
	implements CommBean, Serializable
{
	static final int SIZE = 65536;
	static final long PERIOD = 250;
	private static final Pattern ADDRESS = Pattern.compile ("%MW(\\d{1,9})", Pattern.CASE_INSENSITIVE);

	/** The word table; also the lock of the table and of the monitor list. */
	private final short[] table = new short [SIZE];
	private final List<MonitorRef> monitors = new ArrayList<> ();
	private Map<String, VarInfo> varLookup;
	private volatile boolean started;
	private transient volatile Thread poller;
	private PropertyChangeSupport changes = new PropertyChangeSupport (this);


public CommBeanSupport ()
{
}


/**
 * "%MW"+n for a %MW address (trimmed, any case), else null.
 */
static String normalise (String address)
{
	Matcher m = ADDRESS.matcher (address.trim ());
	return m.matches () ? "%MW" + Integer.parseInt (m.group (1)) : null;
}


/**
 * The first word of count words at the address, or -1 when the address is bad.
 */
int index (String address, int count)
{
	String normal = normalise (address);
	int start = normal == null ? -1 : Integer.parseInt (normal.substring (3));
	return start >= 0 && start + count <= SIZE ? start : -1;
}


private int check (String address, int count)
{
	int start = index (address, count);
	if (start < 0)
		throw new IllegalArgumentException ("bad address " + address);
	return start;
}


public void setVarLookup (Map<String, VarInfo> lookup)
{
	varLookup = lookup;
}


public Map<String, VarInfo> getVarLookup ()
{
	return varLookup;
}


/**
 * This bean: it is the server that SetNumber (Object) binds to.
 */
public Object getServer ()
{
	return this;
}


public short[] read (String address, int count)
{
	short[] words = new short [count];
	synchronized (table)
	{
		System.arraycopy (table, check (address, count), words, 0, count);
	}
	return words;
}


public void write (String address, short[] words)
{
	synchronized (table)
	{
		System.arraycopy (words, 0, table, check (address, words.length), words.length);
	}
}


public void register (MonitorRef monitor)
{
	synchronized (table)
	{
		if (!monitors.contains (monitor))
			monitors.add (monitor);
	}
	monitor.reset ();
}


public void deregister (MonitorRef monitor)
{
	synchronized (table)
	{
		monitors.remove (monitor);
	}
}


public boolean isStarted ()
{
	return started;
}


public synchronized void start ()
{
	if (started)
		return;
	started = true;
	Thread thread = new Thread (this::run, "PLC poller");
	thread.setDaemon (true);
	poller = thread;
	thread.start ();
	changes.firePropertyChange ("started", Boolean.FALSE, Boolean.TRUE);
}


public synchronized void stop ()
{
	if (!started)
		return;
	started = false;
	Thread thread = poller;
	poller = null;
	thread.interrupt ();
	changes.firePropertyChange ("started", Boolean.TRUE, Boolean.FALSE);
}


public void addPropertyChangeListener (PropertyChangeListener l)
{
	changes.addPropertyChangeListener (l);
}


public void removePropertyChangeListener (PropertyChangeListener l)
{
	changes.removePropertyChangeListener (l);
}


private void run ()
{
	Thread me = Thread.currentThread ();
	while (poller == me)
	{
		poll ();
		try
		{ Thread.sleep (PERIOD); }
		catch (InterruptedException e)
		{}
	}
}


// Reads every monitor's current address under the lock, then hands over the words outside it.
private void poll ()
{
	MonitorRef[] list;
	String[] addresses;
	short[][] words;
	synchronized (table)
	{
		list = monitors.toArray (new MonitorRef [0]);
		addresses = new String [list.length];
		words = new short [list.length][];
		for (int i = 0; i < list.length; i++)
		{
			addresses [i] = list [i].getAddress ();
			int count = list [i].wordCount ();
			int start = index (addresses [i], count);
			if (start >= 0)
			{
				words [i] = new short [count];
				System.arraycopy (table, start, words [i], 0, count);
			}
		}
	}
	// A listener that throws must not end the poller.
	for (int i = 0; i < list.length; i++)
	{
		try
		{ list [i].update (addresses [i], words [i]); }
		catch (RuntimeException e)
		{ e.printStackTrace (); }
	}
}
}
