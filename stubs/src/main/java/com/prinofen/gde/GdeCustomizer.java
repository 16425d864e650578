// Stand-in for the display editor's customizer window, written for this project: a dialog owned by
// the display's Frame that hosts a bean customizer and offers the variable lookup to it.
package com.prinofen.gde;

import com.prinofen.vars.VarInfo;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Map;

/**
 * The caller adds the customizer directly to this dialog, so the customizer's parent is the
 * dialog. Closing disposes it, so windowClosed reaches the customizer's listeners.
 */
public class GdeCustomizer extends Dialog
{
	private Map<String, VarInfo> lookup;


public GdeCustomizer (Frame owner, String title, Map<String, VarInfo> lookup)
{
	super (owner, title, false);
	this.lookup = lookup;
	addWindowListener (new WindowAdapter ()
	{
		public void windowClosing (WindowEvent e)
		{
			dispose ();
		}
	});
}


public Map<String, VarInfo> getVarLookup ()
{
	return lookup;
}
}
