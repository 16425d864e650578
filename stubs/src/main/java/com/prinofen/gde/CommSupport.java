// Stand-in for the display editor's CommSupport, written for this project: the status of one of a
// bean's PLC references.
package com.prinofen.gde;

import java.awt.Component;
import java.awt.Container;
import java.io.Serializable;

public class CommSupport implements Serializable
{
	protected GraphicalObject bean;
	private String status = "not connected";
	private boolean errorStatus;

	public CommSupport (GraphicalObject bean)
	{
		this.bean = bean;
	}

	public String getStatus ()
	{
		return status;
	}

	public boolean isErrorStatus ()
	{
		return errorStatus;
	}

	public void setStatus (boolean err, String msg)
	{
		errorStatus = err;
		status = msg != null ? msg : (err ? "error" : "OK");
	}

	/** Told that the user is changing the value; the input supports hold values back. */
	public void updateNotify ()
	{
	}

	protected BeanErrorHandler getErrorHandler ()
	{
		if (!(bean instanceof Component))
			return null;
		Container parent = ((Component) bean).getParent ();
		while (parent != null && !(parent instanceof BeanErrorHandler))
			parent = parent.getParent ();
		return (BeanErrorHandler) parent;
	}
}
