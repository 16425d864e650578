// Stand-in for the PLC communication library, written for this project: the event the host sends
// to bind widgets to a communication bean (null when disconnected).
package com.prinofen.factorycast;

import com.prinofen.vars.VarInfo;

import java.util.EventObject;
import java.util.Map;

/**
 * Carries the communication bean, or null when the display is disconnected.
 */
public class ServerChangeEvent
	extends EventObject
{
	private transient CommBean comm;


public ServerChangeEvent (Object source, CommBean comm)
{
	super (source);
	this.comm = comm;
}


public CommBean getCommBean ()
{
	return comm;
}


/**
 * The comm bean's own variable lookup, or null without a comm bean.
 */
public Map<String, VarInfo> getVarLookup ()
{
	return comm == null ? null : ((CommBeanSupport)comm).getVarLookup ();
}
}
