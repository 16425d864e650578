package com.prinofen.widgets;

class ExtConfig
{
	/**
	 * Public, static and not final, so any code can change the image root for every widget at
	 * once.
	 */
	public static String IMG_ROOT="/images/";	// Root path of the images
}
