// Stand-in for the display editor's tag property view, written for this project: a choice list
// bound to a property editor.
package com.prinofen.gde;

import java.awt.Choice;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditor;

/**
 * Lists the editor's tags; a pick is handed to setAsText. Follows the editor's change events.
 */
public class PropertySelector extends Choice
	implements ItemListener, PropertyChangeListener
{
	private PropertyEditor editor;


public PropertySelector (PropertyEditor editor)
{
	this.editor = editor;
	String[] tags = editor.getTags ();
	for (int i = 0; i < tags.length; i++)
		add (tags [i]);
	refresh ();
	addItemListener (this);
	editor.addPropertyChangeListener (this);
}


public void itemStateChanged (ItemEvent e)
{
	editor.setAsText (getSelectedItem ());
}


public void propertyChange (PropertyChangeEvent e)
{
	refresh ();
}


private void refresh ()
{
	String text = editor.getAsText ();
	if (text != null)
		select (text);
}
}
