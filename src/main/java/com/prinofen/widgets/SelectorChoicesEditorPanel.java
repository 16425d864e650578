package com.prinofen.widgets;

	/////////////////////////////////////////////////////////////////////////////
	// ChoicesEditorPanel for Selector ChoicesEditor, and for the plain ChoicesEditor
	class SelectorChoicesEditorPanel extends ChoicesEditorPanel
	{
		SelectorChoicesEditorPanel(ChoicesEditor parent)
		{
			super(parent);
			// Init text field
			prompt.setText(BeanBoxStrings.getString("ENTER_CHOICES_PROMPT"));
			// The loop bound is values.length, so labels must hold at least as many entries as
			// values; each pair becomes one "label=value" line.
			Choices choices = (Choices) parent.getValue();
			for(int i=0; i<choices.values.length; i++)
			{
				values.append( choices.labels[i] + "=" + choices.values[i] + "\n" );
			}
		}
	};
