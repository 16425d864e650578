// Stand-in for the display editor's BeanBox, written for this project: loads a user bitmap from a
// URL or a folder.
package com.prinofen.gde;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.net.URL;

public class BeanBox
{
	/** The image imageName under path (a URL or a folder), or null when it cannot be had. */
	public static Image getBeanImage (String imageName, String path)
	{
		try
		{
			URL url;
			if (path.indexOf (":/") > 0)
				url = new URL (new URL (path.endsWith ("/") ? path : path + "/"), imageName);
			else
			{
				File file = new File (path, imageName);
				if (!file.isFile ())
					return null;
				url = file.toURI ().toURL ();
			}
			return Toolkit.getDefaultToolkit ().getImage (url);
		}
		catch (Exception e)
		{
			return null;
		}
	}
}
