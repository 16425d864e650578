// Stand-in for the PLC communication library, written for this project: a writer of a string.
package com.prinofen.factorycast;

/**
 * Writes a string of quantity characters, two per word, high byte first, padded with zeros.
 */
public class SetString
	extends SetRef
{
	private String value = "";


public SetString ()
{
}


public void setValue (String aValue)
{
	value = aValue;
}


short[] words ()
{
	short[] words = new short [(getQuantity () + 1) / 2];
	for (int i = 0; i < getQuantity () && i < value.length (); i++)
		words [i / 2] |= (value.charAt (i) & 0xFF) << (i % 2 == 0 ? 8 : 0);
	return words;
}
}
