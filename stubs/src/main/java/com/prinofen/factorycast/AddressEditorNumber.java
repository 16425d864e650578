// Stand-in for the PLC communication library's design-time address editor, written for this
// project: accepts only word addresses of the PLC table.
package com.prinofen.factorycast;

/**
 * Accepts "%MW<n>" (any case, spaces around) and stores it as "%MW" + n, or "" for no address.
 * Anything else throws IllegalArgumentException.
 */
public class AddressEditorNumber extends AddressEditor
{


public AddressEditorNumber ()
{
}


public void setAsText (String text)
{
	String t = text.trim ();
	if (t.length () == 0)
		setValue ("");
	else if (t.toUpperCase ().matches ("%MW\\d{1,9}"))
		setValue ("%MW" + Integer.parseInt (t.substring (3)));
	else
		throw new IllegalArgumentException ("not a %MW address: " + text);
}
}
