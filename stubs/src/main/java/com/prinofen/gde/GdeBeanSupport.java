// Stand-in for the display editor's GdeBeanSupport, written for this project: loads a bean's image
// resource.
package com.prinofen.gde;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;

public class GdeBeanSupport
{
	/** The image named relative to the requester's class, or null when there is none. */
	public static Image loadImage (Object requester, String name)
	{
		URL url = requester.getClass ().getResource (name);
		return url == null ? null : Toolkit.getDefaultToolkit ().getImage (url);
	}
}
