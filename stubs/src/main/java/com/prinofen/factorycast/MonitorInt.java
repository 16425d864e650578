// Stand-in for the PLC communication library, written for this project: a monitor of raw words.
package com.prinofen.factorycast;

/**
 * Watches quantity raw words and fires "values".
 */
public class MonitorInt
	extends MonitorRef
{
	private transient volatile short[] values = new short [0];


public MonitorInt ()
{
}


public short[] getValues ()
{
	return values;
}


int wordCount ()
{
	return getQuantity ();
}


void received (boolean fresh, short[] words)
{
	short[] old = fresh ? null : values;
	values = words.clone ();
	fire ("values", old, values);
}
}
