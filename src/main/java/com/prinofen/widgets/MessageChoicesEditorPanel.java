/*
 * Builds the editor panel for message choices by prompting the user and filling the text area with
 * the editor's current value and label pairs.
 */
package com.prinofen.widgets;

class MessageChoicesEditorPanel extends ChoicesEditorPanel {

	MessageChoicesEditorPanel(MessageChoicesEditor editor) {
		super(editor);
		prompt.setText(BeanBoxStrings.getString("ENTER_CHOICES_PROMPT"));
		values.setColumns(40);
		Choices choices = (Choices) editor.getValue();
// Loads our current array into AWT control.
		for (int i = 0; i < choices.values.length; ++i) {
			// Writes one value=label pair per line, the same form getAsText produces except with
			// newlines in place of semicolons.
			values.append(choices.values[i] + "=" + choices.labels[i] + "\n");
		}
	}
}
