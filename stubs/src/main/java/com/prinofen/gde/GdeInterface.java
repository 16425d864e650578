// Stand-in for the display editor's GdeInterface, written for this project: the host display that
// links ask to change display or open a document.
package com.prinofen.gde;

public interface GdeInterface
{
	public boolean isEditMode ();

	public void showDocument (String link, boolean newWindow);

	public void loadDisplay (String name);
}
