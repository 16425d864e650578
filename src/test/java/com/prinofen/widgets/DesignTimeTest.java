package com.prinofen.widgets;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.beans.BeanInfo;
import java.beans.Beans;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;
import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Set;

import org.junit.Test;

/**
 * Design time, headless: every widget BeanInfo resolves in English and Spanish, and the choices,
 * values and reset values editors keep their text forms.
 */
public class DesignTimeTest
{


// ---- BeanInfo, per language ----

@Test
public void beanInfosResolveInEnglish () throws Exception
{
	assertEquals ("", checkIn ("en"));
}


@Test
public void beanInfosResolveInSpanish () throws Exception
{
	assertEquals ("", checkIn ("es"));
}


/**
 * The language is read in static initialisers, so the check runs in a fresh class loader over the
 * same classes and resources, with the property set meanwhile.
 */
static String checkIn (String language) throws Exception
{
	// Several resources may share one root; the linked set drops repeats and keeps the search
	// order.
	Set<URL> roots = new LinkedHashSet<URL> ();
	for (String r : new String[] { "com/prinofen/widgets/ChoicesEditor.class",
		"com/prinofen/gde/GdeBeanSupport.class", "com/prinofen/widgets/DesignTimeTest.class",
		"com/prinofen/widgets/PB16c.gif", "images/Default.png" })
	{
		String url = DesignTimeTest.class.getClassLoader ().getResource (r).toString ();
		// Cutting the resource path off its URL leaves the root that holds it, for example
		// ".../classes/" from ".../classes/com/prinofen/widgets/ChoicesEditor.class".
		roots.add (new URL (url.substring (0, url.length () - r.length ())));
	}
	String old = System.getProperty ("language");
	System.setProperty ("language", language);
	// The parent is the platform loader, so no application class is shared and the widgets load
	// again and read the language afresh.
	try (URLClassLoader loader = new URLClassLoader (roots.toArray (new URL [0]),
		ClassLoader.getPlatformClassLoader ()))
	{
		// Called by reflection, since this BeanInfoCheck is the test loader's class, not the fresh
		// loader's.
		return (String) loader.loadClass (BeanInfoCheck.class.getName ()).getMethod ("run").invoke (null);
	}
	finally
	{
		// The caller's value is put back, or cleared if there was none.
		if (old == null)
			System.clearProperty ("language");
		else
			System.setProperty ("language", old);
	}
}


/**
 * Loaded in the fresh class loader (no JUnit there): returns one line per problem, "" if none.
 * At design time, as the display editor runs, so AddressEditorNumber is chosen.
 */
public static class BeanInfoCheck
{
	public static String run () throws Exception
	{
		ClassLoader loader = BeanInfoCheck.class.getClassLoader ();
		// The bundle is loaded through the fresh loader, in the language just set.
		ResourceBundle bundle = ResourceBundle.getBundle ("com.prinofen.widgets.BeanBoxStrBundle",
			new Locale (System.getProperty ("language"), ""), loader);
		Set<String> texts = new HashSet<String> ();
		for (String key : Collections.list (bundle.getKeys ()))
			texts.add (bundle.getString (key));
		// LiveTextBeanInfo and ExtLiveTextBeanInfo write these in English, whatever the language
		texts.addAll (Arrays.asList ("ASCII Text Display", "Name", "Address", "Max. Text Length (bytes)",
			"Background", "Text Color", "Text Font", "Center Text", "Swap Bytes", "Value"));

		// Going through toURI and File works only when the classes sit in a directory.
		File dir = new File (loader.getResource ("com/prinofen/widgets/ChoicesEditor.class").toURI ())
			.getParentFile ();
		List<String> names = new ArrayList<String> ();
		// A '$' marks a nested class; the suffix is cut off to leave the bean name.
		for (String f : dir.list ())
			if (f.endsWith ("BeanInfo.class") && f.indexOf ('$') < 0)
				names.add (f.substring (0, f.length () - "BeanInfo.class".length ()));
		// The sort keeps the problem report in a stable order.
		Collections.sort (names);

		StringBuilder problems = new StringBuilder ();
		// This guards against a scan that finds few or no classes and so reports nothing.
		if (names.size () < 31)
			problems.append ("only " + names.size () + " BeanInfo classes\n");
		boolean wasDesignTime = Beans.isDesignTime ();
		// The design-time flag is shared by the whole process, so the finally block puts it back.
		Beans.setDesignTime (true);
		try
		{
			for (String name : names)
			{
				try
				{
					// Passing true initialises the bean class, running its static language reads
					// in this loader.
					BeanInfo info = Introspector.getBeanInfo (Class.forName ("com.prinofen.widgets." + name,
						true, loader));
					if (!info.getBeanDescriptor ().getName ().equals (name))
						problems.append (name + ": describes " + info.getBeanDescriptor ().getName () + "\n");
					// Display names must come from the bundle or the fixed English list above.
					if (!texts.contains (info.getBeanDescriptor ().getDisplayName ()))
						problems.append (name + ": display name " + info.getBeanDescriptor ().getDisplayName () + "\n");
					if (info.getIcon (BeanInfo.ICON_COLOR_32x32) == null)
						problems.append (name + ": no icon\n");
					for (PropertyDescriptor pd : info.getPropertyDescriptors ())
					{
						if (pd.getReadMethod () == null && pd.getWriteMethod () == null)
							problems.append (name + "." + pd.getName () + ": no methods\n");
						// A display name equal to the property name is the introspector's default,
						// so it passes.
						if (!texts.contains (pd.getDisplayName ()) && !pd.getDisplayName ().equals (pd.getName ()))
							problems.append (name + "." + pd.getName () + ": display name " + pd.getDisplayName () + "\n");
						// Each editor is built and its tags read, so a failure there is reported
						// against the bean.
						if (pd.getPropertyEditorClass () != null)
							((PropertyEditor) pd.getPropertyEditorClass ().getDeclaredConstructor ().newInstance ())
								.getTags ();
					}
				}
				catch (Throwable t)
				{
					// Catching Throwable also reports linkage errors, and the scan goes on with
					// the next bean.
					problems.append (name + ": " + t + "\n");
				}
			}
		}
		finally
		{
			Beans.setDesignTime (wasDesignTime);
		}
		return problems.toString ();
	}
}


// ---- Choices and values editors ----

@Test
public void selectorChoicesTextRoundTrips ()
{
	SelectorChoicesEditor ed = new SelectorChoicesEditor ();
	ed.setAsText ("Off=0;On=1;Auto=2;");
	assertEquals ("Off=0;On=1;Auto=2;", ed.getAsText ());
	assertEquals ("new com.prinofen.widgets.SelectorChoices(\"Off=0;On=1;Auto=2;\")",
		ed.getJavaInitializationString ());
	// Rebuilt from its own text, the value gives the same text back.
	ed.setValue (new SelectorChoices (ed.getAsText ()));
	assertEquals ("Off=0;On=1;Auto=2;", ed.getAsText ());
	// One pair per line, as the editor panel hands it over
	ed.setAsText ("Off=0\nOn=1\n");
	// Newline-separated pairs come back with semicolons.
	assertEquals ("Off=0;On=1;", ed.getAsText ());
	// A selector has at least two choices
	ed.setAsText ("Only=5;");
	assertEquals ("Only=5;B=1;", ed.getAsText ());
}


@Test
public void messageChoicesTextRoundTrips ()
{
	MessageChoicesEditor ed = new MessageChoicesEditor ();
	ed.setAsText ("0=Stopped;1=Running;");
	assertEquals ("0=Stopped;1=Running;", ed.getAsText ());
	assertEquals ("new com.prinofen.widgets.MessageChoices(\"0=Stopped;1=Running;\")",
		ed.getJavaInitializationString ());
	ed.setValue (new MessageChoices (ed.getAsText ()));
	assertEquals ("0=Stopped;1=Running;", ed.getAsText ());
	// At least one message, which paintValue reads
	ed.setAsText ("");
	assertEquals ("0=A;", ed.getAsText ());
}


@Test
public void valuesTextRoundTrips ()
{
	for (ValuesEditor ed : new ValuesEditor[] { new ValuesEditor (), new ResetValuesEditor () })
	{
		ed.setAsText ("1;-2;3.5;");
		// Integer text parses as Integer and decimal text as Float; assertArrayEquals compares the
		// boxed types.
		assertArrayEquals (new Number[] { 1, -2, 3.5f }, (Number[]) ed.getValue ());
		assertEquals ("1;-2;3.5;", ed.getAsText ());
		assertEquals ("(new com.prinofen.factorycast.ValuesArray(\"1;-2;3.5;\")).getNUMBERS()",
			ed.getJavaInitializationString ());
		ed.setAsText ("4\n5\n");
		// Newline separators from the editor panel come back as semicolons.
		assertEquals ("4;5;", ed.getAsText ());
	}
	// No reset values
	ResetValuesEditor reset = new ResetValuesEditor ();
	reset.setAsText ("");
	assertEquals (0, ((Number[]) reset.getValue ()).length);
	assertEquals ("", reset.getAsText ());
}


/** The property sheet's text view hands the text over and waits for the change event. */
@Test
public void valuesEditorFiresOnText ()
{
	ValuesEditor ed = new ValuesEditor ();
	List<Object> seen = new ArrayList<Object> ();
	ed.addPropertyChangeListener (e -> seen.add (ed.getValue ()));
	ed.setAsText ("1;2;");
	// setAsText fires by itself, once, with both parsed values already set.
	assertEquals (1, seen.size ());
	assertEquals (2, ((Number[]) seen.get (0)).length);
}


/** A bitmap name property is a String, so its source is the quoted name. */
@Test
public void bitmapNameInitializationIsString ()
{
	ExtPipeLoader ed = new ExtPipeLoader ();
	ed.setAsText ("PIPE3_L_On.png");
	assertEquals ("\"PIPE3_L_On.png\"", ed.getJavaInitializationString ());
}


@Test
public void badNumberRefused ()
{
	ValuesEditor ed = new ValuesEditor ();
	ed.setAsText ("1;2;");
	try
	{
		ed.setAsText ("1;x;");
		fail ("x accepted");
	}
	catch (IllegalArgumentException e)
	{
		// A refused text leaves the last good value in place.
		assertEquals ("1;2;", ed.getAsText ());
	}
}
}
