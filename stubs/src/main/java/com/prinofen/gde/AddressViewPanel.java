// Stand-in for the display editor's address view, written for this project: an address text field
// with a "..." button that lists the variables of the lookup.
package com.prinofen.gde;

import com.prinofen.factorycast.AddressEditor;
import com.prinofen.vars.VarInfo;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.List;
import java.awt.Panel;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Map;
import java.util.TreeSet;

/**
 * Edits an address as text (a PropertyText). The "..." button opens a dialog listing the lookup's
 * addresses; double-clicking one hands it to the editor.
 */
public class AddressViewPanel extends Panel
{
	private AddressEditor editor;
	private Map<String, VarInfo> lookup;
	private Dialog lookupDlg;


public AddressViewPanel (AddressEditor editor)
{
	this.editor = editor;
	setLayout (new BorderLayout ());
	add (new PropertyText (editor), BorderLayout.CENTER);
	Button browse = new Button ("...");
	browse.addActionListener (new ActionListener ()
	{
		public void actionPerformed (ActionEvent e)
		{
			openVarLookupDlg ();
		}
	});
	add (browse, BorderLayout.EAST);
}


public void setVarLookup (Map<String, VarInfo> lookup)
{
	this.lookup = lookup;
}


/**
 * Closes the variable list if it is open.
 */
public void closeVarLookupDlg ()
{
	if (lookupDlg != null)
		lookupDlg.dispose ();
	lookupDlg = null;
}


private void openVarLookupDlg ()
{
	closeVarLookupDlg ();
	final List list = new List (12);
	if (lookup != null)
		for (String address : new TreeSet<String> (lookup.keySet ()))
			list.add (address);
	list.addActionListener (new ActionListener ()
	{
		public void actionPerformed (ActionEvent e)
		{
			editor.setAsText (e.getActionCommand ());
		}
	});
	Component c = this;
	while (!(c instanceof Window))
		c = c.getParent ();
	lookupDlg = new Dialog ((Window) c, "Variables");
	lookupDlg.add (list, BorderLayout.CENTER);
	lookupDlg.addWindowListener (new WindowAdapter ()
	{
		public void windowClosing (WindowEvent e)
		{
			closeVarLookupDlg ();
		}
	});
	lookupDlg.pack ();
	lookupDlg.setLocationRelativeTo (this);
	lookupDlg.setVisible (true);
}
}
