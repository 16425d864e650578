package com.prinofen.widgets;

import java.util.Vector;

/**
 * ExtMeter Loader class.
 */
public class ExtMeterLoader extends FormatBitmap {

	/**
	 * Suffix name for ExtMeter image.
	 */
	private String tablo = "";
	/**
	 * Vector table of string, table of the images.
	 */
	private Vector vBitmap  = new Vector();
	
	private FormatBitmapLoader formatbitmapLoader = new FormatBitmapLoader();

	  public ExtMeterLoader()
	  {
	  	// Selects the bitmap list for this widget type.
	  	formatbitmapLoader.setsWidget("ExtMeter");
		vBitmap = formatbitmapLoader.GetFormatbitmapLoader();
	
	    // Copies each entry's string form into tags, keeping the loader's order.
	    this.tags = new String[vBitmap.size()];
	    for (int i = 0; i < vBitmap.size(); i++)
	    {
	      this.tags[i]=vBitmap.elementAt(i).toString(); 
	    }
	  }

}
