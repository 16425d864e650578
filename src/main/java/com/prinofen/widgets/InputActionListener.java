package com.prinofen.widgets;

import java.awt.event.ActionEvent;
import java.util.EventListener;

/**
 * Hears the user's request to send what was typed into an input widget.
 */

public interface InputActionListener extends EventListener
{
	/**
	 * Called for each send request the user makes.
	 */
	public void inputActionPerformed(ActionEvent e);
}
