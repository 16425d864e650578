package com.prinofen.widgets;

import java.util.Vector;

/**
 * ExtDisplayLinkLoader<br>
 * 
 * Property editor to determine which bitmap a ExtDisplayLink should use.
 * The available bitmap names are offered as choices.
 */
public class ExtDisplayLinkLoader extends FormatBitmap
{
	private String tablo="";
	private Vector vBitmap = new Vector();
	private FormatBitmapLoader formatbitmapLoader = new FormatBitmapLoader();
/**
	 * Constructor of the PropertyEditor class
	 */
	
	public ExtDisplayLinkLoader() 
	{	
		// get the bitmap names for the ExtDisplayLink widget
		formatbitmapLoader.setsWidget("ExtDisplayLink");
		// The list holds the bitmap names registered for the "ExtDisplayLink" widget.
		vBitmap=formatbitmapLoader.GetFormatbitmapLoader();

		// tags is a static field of FormatBitmap, so each new editor replaces the choices for
		// every FormatBitmap editor.
		FormatBitmap.tags=new String[vBitmap.size()];
		// store all the bitmap names in the array
		for (int z=0; z< vBitmap.size(); z++) 
		{
			FormatBitmap.tags[z] =  vBitmap.elementAt(z).toString();
		}
	}

}
