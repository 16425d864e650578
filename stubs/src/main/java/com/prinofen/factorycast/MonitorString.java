// Stand-in for the PLC communication library, written for this project: a monitor of a string.
package com.prinofen.factorycast;

/**
 * Watches a string of quantity characters, two per word, high byte first, and fires "value" with
 * the String up to the first 0 byte.
 */
public class MonitorString
	extends MonitorRef
{
	private transient volatile String value;


public MonitorString ()
{
}


int wordCount ()
{
	return (getQuantity () + 1) / 2;
}


void received (boolean fresh, short[] words)
{
	String old = fresh ? null : value;
	StringBuilder text = new StringBuilder ();
	for (int i = 0; i < getQuantity () && i / 2 < words.length; i++)
	{
		int b = (words [i / 2] >> (i % 2 == 0 ? 8 : 0)) & 0xFF;
		if (b == 0)
			break;
		text.append ((char)b);
	}
	value = text.toString ();
	fire ("value", old, value);
}
}
