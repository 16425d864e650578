// Stand-in for the display editor's WriteSupport, written for this project: the status of a bean's
// writes; a failed write is printed.
package com.prinofen.gde;

import com.prinofen.factorycast.SetRef;

public class WriteSupport extends CommSupport
{
	protected SetRef setter;

	public WriteSupport (SetRef setter, GraphicalObject bean)
	{
		super (bean);
		this.setter = setter;
	}

	public void setStatus (boolean err, String msg)
	{
		super.setStatus (err, msg);
		if (err)
			System.err.println ("write " + setter.getAddress () + ": " + getStatus ());
	}
}
