package com.prinofen.widgets;

import java.awt.Component;

/**
 * Property editor for selector choices, which are label/value pairs.
 *
 */

public class SelectorChoicesEditor extends ChoicesEditor
{
	public SelectorChoicesEditor()
	{
	}

	public Component getCustomEditor()
	{
		return new SelectorChoicesEditorPanel(this);
	}
	/**
	 * Returns a Java code string that creates the SelectorChoices object.
	 * @return String object.
	 */
	public String getJavaInitializationString()
	{
		StringBuffer buf = new StringBuffer();
		// The text form is inserted between quotes with its backslashes and quotes escaped.
		buf.append("new com.prinofen.widgets.SelectorChoices(\"");
		buf.append(getAsText().replace("\\", "\\\\").replace("\"", "\\\""));
		buf.append("\")");
		return buf.toString();
	}
	
	public void setAsText(String val) throws java.lang.IllegalArgumentException
	{
		// Parsing is left to the SelectorChoices constructor; any IllegalArgumentException it
		// throws reaches the caller.
		choices = new SelectorChoices(val);
	}
	
	public String getAsText()
	{
		StringBuffer buf = new StringBuffer();
		if (choices != null)
		{
			int len = choices.values.length;
			for (int i=0; i<len; i++)
			{
				// Each entry is written as label=value followed by ';', e.g. "Off=0;On=1;", and
				// the labels array is assumed to be at least as long as values.
				buf.append(choices.labels[i]+"="+choices.values[i]);
				buf.append(";");
			}
		}
		return buf.toString();
	}
}
