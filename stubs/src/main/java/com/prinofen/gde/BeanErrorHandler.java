// Stand-in for the display editor's BeanErrorHandler interface, written for this project: the host
// container that hears the read errors of its beans.
package com.prinofen.gde;

public interface BeanErrorHandler
{
	public void reportReadError (String source, String msg);
}
