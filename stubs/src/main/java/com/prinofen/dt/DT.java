// Stand-in for the datatype helper, written for this project: the PLC datatype codes, their names,
// their size in the word table and their value ranges.
package com.prinofen.dt;

/**
 * The datatype table. Codes run 1..9; 0 and any other code mean unknown. 2-word types keep their
 * low word first.
 */
public class DT
{
	private static final String[] NAMES =
		{ "BOOL", "BYTE", "UINT", "UDINT", "DINT", "REAL", "INT", "TIME", "STRING" };
	private static final short[] CODES = { 1, 2, 3, 4, 5, 6, 7, 8, 9 };
	private static final short[] WORDS = { 1, 1, 1, 2, 2, 2, 1, 2, 1 };
	private static final double[] MIN =
		{ 0, 0, 0, 0, Integer.MIN_VALUE, -Float.MAX_VALUE, Short.MIN_VALUE, Integer.MIN_VALUE,
		  -Float.MAX_VALUE };
	private static final double[] MAX =
		{ 1, 255, 65535, 4294967295.0, Integer.MAX_VALUE, Float.MAX_VALUE, Short.MAX_VALUE,
		  Integer.MAX_VALUE, Float.MAX_VALUE };


private static boolean known (short code)
{
	return code >= 1 && code <= 9;
}


/**
 * The names, in code order (parallel to codes ()).
 */
public static String[] names ()
{
	return NAMES.clone ();
}


public static short[] codes ()
{
	return CODES.clone ();
}


public static String name (short code)
{
	return known (code) ? NAMES [code - 1] : "UNKNOWN";
}


public static short code (String name)
{
	for (int i = 0; i < NAMES.length; i++)
		if (NAMES [i].equals (name))
			return CODES [i];
	throw new IllegalArgumentException ("unknown datatype " + name);
}


/**
 * Words one value takes in the table; for STRING, the words per two characters.
 */
public static int words (short code)
{
	return known (code) ? WORDS [code - 1] : 1;
}


public static double minValue (short code)
{
	return known (code) ? MIN [code - 1] : -Float.MAX_VALUE;
}


public static double maxValue (short code)
{
	return known (code) ? MAX [code - 1] : Float.MAX_VALUE;
}
}
