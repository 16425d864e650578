// Stand-in for the display editor's property sheet, written for this project: the plain sheet the
// host's edit mode opens on a bean, built from the bean's BeanInfo.
package com.prinofen.gde;

import com.prinofen.vars.VarInfo;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.ScrollPane;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.BeanInfo;
import java.beans.Customizer;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * One row per property descriptor: the display name and a view of the property's editor
 * (PropertyCanvas, PropertySelector or PropertyText, or a Label when the property is read-only or
 * has no editor). Each edit goes through the setter, then the bean repaints; a setter's exception
 * is shown at the bottom of the sheet. A customizer named by the BeanDescriptor opens beside it.
 */
public class PropertySheet
{


public static void open (Frame owner, Component bean, Map<String, VarInfo> lookup)
{
	BeanInfo info;
	try
	{
		info = Introspector.getBeanInfo (bean.getClass ());
	}
	catch (IntrospectionException e)
	{
		System.err.println (e);
		return;
	}
	String title = bean.getName () + " - " + info.getBeanDescriptor ().getDisplayName ();
	final Dialog sheet = new Dialog (owner, title, false);
	Label status = new Label (" ");
	Panel rows = new Panel (new GridBagLayout ());
	GridBagConstraints lc = new GridBagConstraints ();
	lc.anchor = GridBagConstraints.WEST;
	GridBagConstraints vc = new GridBagConstraints ();
	vc.gridx = 1;
	vc.weightx = 1;
	vc.fill = GridBagConstraints.HORIZONTAL;
	PropertyDescriptor[] pds = info.getPropertyDescriptors ();
	for (int i = 0; i < pds.length; i++)
	{
		lc.gridy = vc.gridy = i;
		rows.add (new Label (pds [i].getDisplayName ()), lc);
		rows.add (view (owner, sheet, bean, pds [i], status), vc);
	}
	ScrollPane scroll = new ScrollPane ();
	scroll.add (rows);
	sheet.add (scroll, BorderLayout.CENTER);
	sheet.add (status, BorderLayout.SOUTH);
	sheet.addWindowListener (new WindowAdapter ()
	{
		public void windowClosing (WindowEvent e)
		{
			sheet.dispose ();
		}
	});
	sheet.setSize (440, 480);
	sheet.setLocation (owner.getX () + owner.getWidth (), owner.getY ());
	sheet.setVisible (true);

	Class customizerClass = info.getBeanDescriptor ().getCustomizerClass ();
	if (customizerClass != null)
	{
		try
		{
			Customizer customizer = (Customizer) customizerClass.getDeclaredConstructor ().newInstance ();
			GdeCustomizer dlg = new GdeCustomizer (owner, title, lookup);
			dlg.add ((Component) customizer);
			dlg.pack ();
			customizer.setObject (bean);
			customizer.addPropertyChangeListener (new PropertyChangeListener ()
			{
				public void propertyChange (PropertyChangeEvent e)
				{
					bean.repaint ();
				}
			});
			dlg.setVisible (true);
		}
		catch (ReflectiveOperationException e)
		{
			status.setText (e.toString ());
		}
	}
}


/**
 * The view of one row. The editor is the descriptor's editor class, else the JDK's editor for the
 * property type, and starts with the bean's current value.
 */
private static Component view (Frame owner, Dialog sheet, final Component bean, final PropertyDescriptor pd,
	final Label status)
{
	final Method read = pd.getReadMethod ();
	final Method write = pd.getWriteMethod ();
	if (read == null)
		return new Label ();
	Object value;
	final PropertyEditor editor;
	try
	{
		value = read.invoke (bean);
		Class editorClass = pd.getPropertyEditorClass ();
		editor = editorClass != null ? (PropertyEditor) editorClass.getDeclaredConstructor ().newInstance ()
			: PropertyEditorManager.findEditor (pd.getPropertyType ());
	}
	catch (InvocationTargetException e)
	{
		return new Label (String.valueOf (e.getTargetException ()));
	}
	catch (ReflectiveOperationException e)
	{
		return new Label (e.toString ());
	}
	if (write == null || editor == null)
		return new Label (String.valueOf (value));

	editor.setValue (value);
	Component view;
	if (editor.isPaintable () && editor.supportsCustomEditor ())
	{
		PropertyCanvas canvas = new PropertyCanvas (editor);
		canvas.init (owner, sheet, pd.getDisplayName ());
		view = canvas;
	}
	else if (editor.getTags () != null)
		view = new PropertySelector (editor);
	else
		view = new PropertyText (editor);
	editor.addPropertyChangeListener (new PropertyChangeListener ()
	{
		public void propertyChange (PropertyChangeEvent e)
		{
			try
			{
				write.invoke (bean, editor.getValue ());
				status.setText (" ");
			}
			catch (InvocationTargetException ex)
			{
				status.setText (pd.getDisplayName () + ": " + ex.getTargetException ().getMessage ());
			}
			catch (IllegalAccessException ex)
			{
				status.setText (ex.toString ());
			}
			bean.repaint ();
		}
	});
	return view;
}
}
