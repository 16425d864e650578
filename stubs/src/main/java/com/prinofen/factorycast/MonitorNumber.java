// Stand-in for the PLC communication library, written for this project: a monitor of one number.
package com.prinofen.factorycast;

import com.prinofen.dt.DT;

/**
 * Watches one value of its datatype and fires "value" with a Number (Integer, Long for UDINT,
 * Float for REAL).
 */
public class MonitorNumber
	extends MonitorRef
{
	private transient volatile Number value;


public MonitorNumber ()
{
}


/**
 * The last value read, null before the first.
 */
public Number getValue ()
{
	return value;
}


int wordCount ()
{
	return DT.words (getDatatype ());
}


void received (boolean fresh, short[] words)
{
	Number old = fresh ? null : value;
	value = decode (getDatatype (), words, 0);
	fire ("value", old, value);
}
}
