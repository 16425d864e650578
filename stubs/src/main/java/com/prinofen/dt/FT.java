// Stand-in for the datatype helper, written for this project: formats a PLC value as HEX, BIN,
// ASCII or TIME text.
package com.prinofen.dt;

/**
 * Value formatting for the numeric display.
 */
public class FT
{
	static final int HEX = 3;
	static final int BIN = 4;
	static final int ASCII = 6;
	static final int TIME = 7;


// Width of the type in bits: BOOL 1, BYTE 8, 2-word types 32, everything else one word.
private static int bits (short datatype)
{
	if (datatype == 1)
		return 1;
	if (datatype == 2)
		return 8;
	return DT.words (datatype) * 16;
}


/**
 * Formats the value: HEX and BIN masked to the type width and zero-padded (REAL shows its bit
 * pattern), ASCII one character per byte, high byte first, with '.' for a non-printable byte, and
 * TIME as milliseconds in the form "[d ]hh:mm:ss.mmm". Other formats give toString ().
 */
public static String formatValue (Number value, int format, short datatype)
{
	int bits = bits (datatype);
	long raw = datatype == 6 ? Float.floatToIntBits (value.floatValue ()) : value.longValue ();
	raw &= (1L << bits) - 1;
	StringBuilder text = new StringBuilder ();
	switch (format)
	{
	case HEX:
	case BIN:
		int digitBits = format == HEX ? 4 : 1;
		String digits = format == HEX ? Long.toHexString (raw).toUpperCase () : Long.toBinaryString (raw);
		for (int n = (bits + digitBits - 1) / digitBits - digits.length (); n > 0; n--)
			text.append ('0');
		return text.append (digits).toString ();
	case ASCII:
		for (int shift = (bits + 7) / 8 * 8 - 8; shift >= 0; shift -= 8)
		{
			char c = (char)((raw >> shift) & 0xFF);
			text.append (c >= 0x20 && c < 0x7F ? c : '.');
		}
		return text.toString ();
	case TIME:
		long ms = value.longValue ();
		if (ms < 0)
		{
			text.append ('-');
			ms = -ms;
		}
		long days = ms / 86400000;
		if (days > 0)
			text.append (days).append (' ');
		return text.append (String.format ("%02d:%02d:%02d.%03d", ms / 3600000 % 24, ms / 60000 % 60,
			ms / 1000 % 60, ms % 1000)).toString ();
	default:
		return value.toString ();
	}
}
}
