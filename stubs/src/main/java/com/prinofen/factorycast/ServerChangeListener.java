// Stand-in for the PLC communication library, written for this project: the listener that is told
// when the display is bound to a communication bean or loses it.
package com.prinofen.factorycast;

import java.util.EventListener;

/**
 * Receives the host's server change events.
 */
public interface ServerChangeListener
	extends EventListener
{
	void serverChanged (ServerChangeEvent theEvent);
}
