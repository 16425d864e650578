// Stand-in for the PLC communication library's datatype property editor, written for this project:
// picks a datatype by its name in DT's table.
package com.prinofen.factorycast;

import com.prinofen.dt.DT;

import java.beans.PropertyEditorSupport;

/**
 * The value is a Short datatype code, 7 (INT) until set. The tags are DT's names.
 */
public class DatatypeEditor extends PropertyEditorSupport
{


public DatatypeEditor ()
{
	setValue (Short.valueOf ((short) 7));
}


public String[] getTags ()
{
	return DT.names ();
}


public String getAsText ()
{
	return DT.name (((Short) getValue ()).shortValue ());
}


public void setAsText (String text)
{
	setValue (Short.valueOf (DT.code (text)));
}


public String getJavaInitializationString ()
{
	return "(short)" + getValue ();
}
}
