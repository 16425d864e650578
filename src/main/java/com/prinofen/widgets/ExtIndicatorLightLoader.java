/*
 * Fills the inherited tags array with the string form of each bitmap entry that FormatBitmapLoader
 * returns for the "ExtIndicatorLight" widget, in the same order.
 */
package com.prinofen.widgets;

import java.util.Vector;

public class ExtIndicatorLightLoader extends FormatBitmap{

    private String tablo = "";

    private Vector vBitmap = new Vector();

    private FormatBitmapLoader formatbitmapLoader = new FormatBitmapLoader();


    public ExtIndicatorLightLoader() {
        formatbitmapLoader.setsWidget("ExtIndicatorLight");
        vBitmap = formatbitmapLoader.GetFormatbitmapLoader();

        tags = new String[vBitmap.size()];
        for(int i = 0; i < vBitmap.size(); i++) {
            tags[i] = vBitmap.elementAt(i).toString();
        }
    }

}
