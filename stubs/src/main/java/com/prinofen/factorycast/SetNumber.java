// Stand-in for the PLC communication library, written for this project: a writer of numbers.
package com.prinofen.factorycast;

import com.prinofen.dt.DT;

/**
 * Writes quantity numbers of its datatype, one after the other, starting at the address.
 */
public class SetNumber
	extends SetRef
{
	private Number[] values = { 0 };


public SetNumber ()
{
}


/**
 * Bound directly to a comm bean (what getServer returned).
 */
public SetNumber (Object server)
{
	comm = (CommBeanSupport)server;
	setStatus (false, "OK");
}


public void setValue (Number value)
{
	setValues (new Number [] { value });
}


/**
 * Sets the values and the quantity to their number.
 */
public void setValues (Number[] theValues)
{
	values = theValues;
	setQuantity ((short)theValues.length);
}


public Number[] getValues ()
{
	return values;
}


// Items past the end of the values are written as 0.
short[] words ()
{
	int size = DT.words (getDatatype ());
	short[] words = new short [getQuantity () * size];
	for (int i = 0; i < getQuantity () && i < values.length; i++)
		encode (getDatatype (), values [i], words, i * size);
	return words;
}
}
