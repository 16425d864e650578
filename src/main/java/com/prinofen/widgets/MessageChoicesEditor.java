package com.prinofen.widgets;

/** Custom property editor for MessageChoices.
 */
public class MessageChoicesEditor extends ChoicesEditor {
	////////////////////////////////////////////////////////////////////////
	// INSTANCE METHODS ////////////////////////////////////////////////////

	/** This method is intended to return an instance of the custom editor. 
	 *  @param		none
	 *  @return		the editor panel to be displayed by the GDE
	 */
	public java.awt.Component getCustomEditor() {
		return new MessageChoicesEditorPanel(this);//implement own editor
	}

	/** Suitable java statement to initialize this object.
	 *  @param		None
	 *  @return		an appropriate initialization string
	 */
	public String getJavaInitializationString() {
		StringBuffer rv = new StringBuffer();
		// The result is Java source text, so backslashes and quotes inside labels are escaped.
		rv.append("new com.prinofen.widgets.MessageChoices(\"");
		rv.append(getAsText().replace("\\", "\\\\").replace("\"", "\\\""));
		rv.append("\")");
		return rv.toString();
	}

	/** Converts the String returned from our custom editor into our new value.
	 * @param str represents the String
	 * @return None
	 */
	public void setAsText(String str) throws IllegalArgumentException {
		// The whole text replaces the choices; parsing, and any IllegalArgumentException, happen
		// in the MessageChoices constructor.
		choices = new MessageChoices(str);
	}

	/** Formats the current choices as "value=label;" pairs.
	 * @param None
	 * @return the current choices as String.
	 */
	public String getAsText() {
		StringBuffer buf = new StringBuffer();
		if (choices != null) {
			for (int i = 0; i < choices.values.length; ++i) {
				// Each pair becomes value=label; in index order, for example "0=Off;1=On;", and no
				// choices give an empty string.
				buf.append(choices.values[i] + "=" + choices.labels[i]);
				buf.append(";");
			}
		}
		return buf.toString();
	}
}
