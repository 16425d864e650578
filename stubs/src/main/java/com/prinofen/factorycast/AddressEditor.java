// Stand-in for the PLC communication library's address property editor, written for this project:
// edits an address String as text.
package com.prinofen.factorycast;

import java.beans.PropertyEditorSupport;

/**
 * The value is the address String. There is no custom editor, so views show it in an
 * AddressViewPanel, which can offer the variable lookup.
 */
public class AddressEditor extends PropertyEditorSupport
{


public AddressEditor ()
{
}


public void setAsText (String text)
{
	setValue (text);
}


public String getJavaInitializationString ()
{
	return "\"" + getAsText () + "\"";
}
}
