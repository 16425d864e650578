// Stand-in for the display editor's painted property view, written for this project: a canvas
// that paints a property editor's value and opens its custom editor on a click.
package com.prinofen.gde;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Canvas;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditor;

/**
 * Paints the editor's value with paintValue, reading it again on every repaint (some editors
 * never fire). A click opens a modal dialog holding the editor's custom editor.
 */
public class PropertyCanvas extends Canvas
	implements PropertyChangeListener
{
	private PropertyEditor editor;
	private Frame owner;
	private Container customizer;
	private String title = "";


public PropertyCanvas (PropertyEditor editor)
{
	this.editor = editor;
	editor.addPropertyChangeListener (this);
	addMouseListener (new MouseAdapter ()
	{
		public void mouseClicked (MouseEvent e)
		{
			openEditor ();
		}
	});
}


/**
 * The dialog opened on a click is owned by the customizer when that is a dialog, else by the
 * frame, and carries the title.
 */
public void init (Frame owner, Container customizer, String title)
{
	this.owner = owner;
	this.customizer = customizer;
	this.title = title;
}


public Dimension getPreferredSize ()
{
	return new Dimension (100, 20);
}


public void paint (Graphics g)
{
	Dimension d = getSize ();
	editor.paintValue (g, new Rectangle (0, 0, d.width, d.height));
}


public void propertyChange (PropertyChangeEvent e)
{
	repaint ();
}


private void openEditor ()
{
	final Dialog dlg = customizer instanceof Dialog ? new Dialog ((Dialog) customizer, title, true)
		: new Dialog (owner, title, true);
	Button ok = new Button ("OK");
	ok.addActionListener (new ActionListener ()
	{
		public void actionPerformed (ActionEvent e)
		{
			dlg.dispose ();
		}
	});
	dlg.addWindowListener (new WindowAdapter ()
	{
		public void windowClosing (WindowEvent e)
		{
			dlg.dispose ();
		}
	});
	dlg.add (editor.getCustomEditor (), BorderLayout.CENTER);
	dlg.add (ok, BorderLayout.SOUTH);
	dlg.pack ();
	dlg.setLocationRelativeTo (this);
	dlg.setVisible (true);
	repaint ();
}
}
