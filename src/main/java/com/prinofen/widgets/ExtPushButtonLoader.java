/*
 * Fills the inherited tags array with the string form of each bitmap entry that FormatBitmapLoader
 * returns for the ExtPushButton widget, keeping their order.
 */
package com.prinofen.widgets;

import java.util.Vector;

public class ExtPushButtonLoader extends FormatBitmap {

	private String tablo = "";
	private Vector vBitmap = new Vector();
	private FormatBitmapLoader formatbitmapLoader = new FormatBitmapLoader();

	public ExtPushButtonLoader() {
		formatbitmapLoader.setsWidget("ExtPushButton");
		vBitmap = formatbitmapLoader.GetFormatbitmapLoader();

		tags = new String[vBitmap.size()];

		for (int i = 0; i < vBitmap.size(); i++) {
			tags[i] = vBitmap.elementAt(i).toString();
		}
	}

}
