package com.prinofen.widgets;

import java.awt.BorderLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * Custom editor panel of a ChoicesEditor: a prompt over a text area holding one pair per line.
 * Every change of the text is parsed into the editor, which is then told to fire.
 */
class ChoicesEditorPanel extends Panel
	implements TextListener
{
	protected Label prompt;
	protected TextArea values;
	private ChoicesEditor editor;
	/**
	 * Text last given to the editor. A text event with the same text (the subclass's initial
	 * appends) is ignored.
	 */
	private String applied;


ChoicesEditorPanel (ChoicesEditor editor)
{
	this.editor = editor;
	prompt = new Label ();
	values = new TextArea (8, 30);
	setLayout (new BorderLayout (4, 4));
	add (prompt, BorderLayout.NORTH);
	add (values, BorderLayout.CENTER);
	values.addTextListener (this);
}



public void addNotify ()
{
	// The subclass has filled the text area by now.
	applied = values.getText ();
	super.addNotify ();
}



public void textValueChanged (TextEvent e)
{
	// Every edit of the text arrives here, so the editor follows the text while it is typed.
	String text = values.getText ();
	if (text.equals (applied))
		return;
	applied = text;
	editor.setAsText (text);
	// The editor already holds the parsed value when it fires, so listeners read the new text.
	editor.firePropertyChange ();
}
}
