/*
 * Fills the inherited tags array, at construction and in the loader's order, with the string form
 * of each bitmap entry that FormatBitmapLoader returns for ExtPipe.
 */
package com.prinofen.widgets;

import java.util.Vector;

public class ExtPipeLoader extends FormatBitmap {

    private String tablo = "";

    private Vector vBitmap = new Vector();

    private FormatBitmapLoader formatbitmapLoader = new FormatBitmapLoader();

    public ExtPipeLoader() {

        formatbitmapLoader.setsWidget("ExtPipe");
        vBitmap = formatbitmapLoader.GetFormatbitmapLoader();
        tags = new String[vBitmap.size()];
        for (int i = 0; i < vBitmap.size(); i++) {
            tags[i] = vBitmap.elementAt(i).toString();
        }

    }
}
