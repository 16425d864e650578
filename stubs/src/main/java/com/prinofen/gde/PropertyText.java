// Stand-in for the display editor's text property view, written for this project: a text field
// bound to a property editor.
package com.prinofen.gde;

import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditor;

/**
 * Shows the editor's text. Enter or focus loss hands the text to setAsText; text the editor
 * refuses is replaced by the editor's current text. Follows the editor's change events.
 */
public class PropertyText extends TextField
	implements ActionListener, PropertyChangeListener
{
	private PropertyEditor editor;


public PropertyText (PropertyEditor editor)
{
	super (12);
	this.editor = editor;
	refresh ();
	addActionListener (this);
	addFocusListener (new FocusAdapter ()
	{
		public void focusLost (FocusEvent e)
		{
			commit ();
		}
	});
	editor.addPropertyChangeListener (this);
}


public void actionPerformed (ActionEvent e)
{
	commit ();
}


public void propertyChange (PropertyChangeEvent e)
{
	refresh ();
}


private void commit ()
{
	String text = getText ();
	if (text.equals (shown ()))
		return;
	try
	{
		editor.setAsText (text);
	}
	catch (IllegalArgumentException ex)
	{
		refresh ();
	}
}


private String shown ()
{
	String text = editor.getAsText ();
	return text == null ? "" : text;
}


private void refresh ()
{
	setText (shown ());
}
}
