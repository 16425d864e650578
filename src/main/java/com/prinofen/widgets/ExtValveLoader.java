/*
 * Property editor whose choices are the bitmap names listed under the ExtValve section of the
 * BitmapLoader.txt resource, read again on each construction.
 */
package com.prinofen.widgets;

import java.util.Vector;

public class ExtValveLoader extends FormatBitmap {

	private String tablo = "";
	private Vector vBitmap = new Vector();
	private  FormatBitmapLoader formatbitmapLoader = new  FormatBitmapLoader();
	
	public ExtValveLoader()
	{
	    formatbitmapLoader.setsWidget("ExtValve");
	    vBitmap = formatbitmapLoader.GetFormatbitmapLoader();
	    
	    // tags is static in FormatBitmap, so this replaces the choice list seen by every
	    // FormatBitmap editor, not just this one.
	    tags = new String[vBitmap.size()];
	    for(int i=0;i<vBitmap.size();i++)
	    	{
	    		tags[i] = vBitmap.elementAt(i).toString();
	    		
	    	}	    		
	}
}
