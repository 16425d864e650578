// Stand-in for the display editor's property editor registry, written for this project: finds a
// property editor for a type through java.beans.PropertyEditorManager.
package com.prinofen.gde;

import java.awt.Color;
import java.awt.Font;
import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;
import java.beans.PropertyEditorSupport;

/**
 * Returns a new editor on every call, never null. Where the JDK has none (Color and Font when
 * headless) a text editor stands in.
 */
public class GdePropertyEditorManager
{


public static PropertyEditor findEditor (Class type)
{
	PropertyEditor editor = PropertyEditorManager.findEditor (type);
	return editor != null ? editor : new TextEditor (type);
}


/**
 * Edits a value as text: a Color as "r,g,b", a Font as Font.decode reads it
 * ("name-STYLE-size"), a String as itself. Other types are shown but refuse text.
 */
static class TextEditor extends PropertyEditorSupport
{
	private Class type;


	TextEditor (Class type)
	{
		this.type = type;
	}


	public String getAsText ()
	{
		Object v = getValue ();
		if (v instanceof Color)
		{
			Color c = (Color) v;
			return c.getRed () + "," + c.getGreen () + "," + c.getBlue ();
		}
		if (v instanceof Font)
		{
			Font f = (Font) v;
			String style = f.isBold () ? (f.isItalic () ? "BOLDITALIC" : "BOLD")
				: (f.isItalic () ? "ITALIC" : "PLAIN");
			return f.getName () + "-" + style + "-" + f.getSize ();
		}
		return v == null ? null : v.toString ();
	}


	public void setAsText (String text)
	{
		if (type == Color.class)
		{
			String[] rgb = text.split (",");
			if (rgb.length != 3)
				throw new IllegalArgumentException ("expected r,g,b: " + text);
			setValue (new Color (Integer.parseInt (rgb [0].trim ()), Integer.parseInt (rgb [1].trim ()),
				Integer.parseInt (rgb [2].trim ())));
		}
		else if (type == Font.class)
			setValue (Font.decode (text));
		else if (type == String.class)
			setValue (text);
		else
			throw new IllegalArgumentException ("not editable as text: " + type.getName ());
	}
}
}
