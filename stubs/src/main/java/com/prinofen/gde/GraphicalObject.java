// Stand-in for the display editor's GraphicalObject interface, written for this project: what the
// host calls on every run-time bean of a display.
package com.prinofen.gde;

import com.prinofen.factorycast.ServerChangeListener;

public interface GraphicalObject extends ServerChangeListener
{
	public void enableUserInput ();

	public void disableUserInput ();

	public String getStatus ();

	public boolean isErrorStatus ();
}
