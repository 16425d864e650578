// Stand-in for the PLC communication library, written for this project: parses a list of values
// such as "1;2;3;".
package com.prinofen.factorycast;

import java.util.ArrayList;
import java.util.List;

/**
 * Numbers parsed from text separated by ';' or line breaks: Integer (Long when larger) for whole
 * numbers, Float for decimals. A bad token throws IllegalArgumentException.
 */
public class ValuesArray
{
	private Number[] numbers;


public ValuesArray (String text)
{
	this (text, false);
}


/**
 * The flag is not used.
 */
public ValuesArray (String text, boolean flag)
{
	List<Number> list = new ArrayList<> ();
	for (String token : text.split ("[;\r\n]"))
	{
		token = token.trim ();
		if (token.length () == 0)
			continue;
		if (token.matches ("[-+]?\\d+"))
		{
			long n = Long.parseLong (token);
			list.add (n == (int)n ? (Number)(int)n : (Number)n);
		}
		else if (token.matches ("[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?"))
			list.add (Float.parseFloat (token));
		else
			throw new IllegalArgumentException ("bad value " + token);
	}
	numbers = list.toArray (new Number [0]);
}


public Number[] getNUMBERS ()
{
	return numbers;
}
}
