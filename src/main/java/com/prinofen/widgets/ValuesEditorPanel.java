package com.prinofen.widgets;

import java.awt.BorderLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * Custom editor panel of a ValuesEditor: a prompt over a text area holding one value per line.
 * Text that does not parse leaves the editor's value as it was.
 */
class ValuesEditorPanel extends Panel
	implements TextListener
{
	private ValuesEditor editor;
	private TextArea values;
	/**
	 * Text last given to the editor. A text event with the same text (the initial fill) is
	 * ignored.
	 */
	private String applied;


ValuesEditorPanel (ValuesEditor editor)
{
	this.editor = editor;
	values = new TextArea (8, 20);
	// The editor's value must be a Number[]; each number goes on its own line.
	Number[] v = (Number[]) editor.getValue ();
	for (int i = 0; i < v.length; i++)
		values.append (v[i] + "\n");
	// This is recorded after the fill, so text events caused by the appends change nothing.
	applied = values.getText ();
	setLayout (new BorderLayout (4, 4));
	add (new Label (BeanBoxStrings.getString ("ENTER_VALS_PROMPT")), BorderLayout.NORTH);
	add (values, BorderLayout.CENTER);
	values.addTextListener (this);
}



public void textValueChanged (TextEvent e)
{
	String text = values.getText ();
	if (text.equals (applied))
		return;
	// This is set before parsing, so bad text is not parsed again until it changes.
	applied = text;
	try
	{
		editor.setAsText (text);
		// Fired only after setAsText returns, so listeners see only values that parsed.
		editor.firePropertyChange ();
	}
	catch (IllegalArgumentException ex)
	{
		// Keeps the old value until the text parses again.
	}
}
}
