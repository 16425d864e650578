// Stand-in for the display editor's Wrapper, written for this project: the border widths that the
// widgets share.
package com.prinofen.gde;

public class Wrapper
{
	public static int BORDER_WIDTH = 4;
	public static int BORDER_WIDTH_X2 = 8;
}
