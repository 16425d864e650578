package com.prinofen.widgets;

import static org.junit.Assert.assertEquals;

import java.awt.GraphicsEnvironment;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditor;
import java.beans.PropertyEditorSupport;
import java.lang.reflect.Field;

import org.junit.Assume;
import org.junit.Test;

/**
 * Edits a bean through each customizer: setObject, then a change on an editor a card holds, made
 * as its view would make it, then a check of the bean. The customizers hold TextFields, Choices
 * and Checkboxes, so these tests need a display.
 */
public class CustomizersTest
{
	/**
	 * Counts the nameless events a customizer fires after each accepted edit.
	 */
	static class Counter implements PropertyChangeListener
	{
		int events;

		public void propertyChange (PropertyChangeEvent e)
		{
			// Every event counts, whatever its name.
			events++;
		}
	}


/**
 * Reads a private field of a customizer or card.
 */
static Object field (Object o, String name) throws Exception
{
	// Only fields declared on the object's own class are found, not inherited ones.
	Field f = o.getClass ().getDeclaredField (name);
	f.setAccessible (true);
	return f.get (o);
}


static PropertyEditor editor (Object card, String name) throws Exception
{
	return (PropertyEditor) field (card, name);
}


/**
 * What ValuesEditorPanel does with its text: setAsText, then fire.
 */
static void enterValues (PropertyEditor values, String text)
{
	values.setAsText (text);
	((PropertyEditorSupport) values).firePropertyChange ();
}


@Test
public void chartCustomizerEditsChart () throws Exception
{
	// The customizer's fields need a display.
	Assume.assumeFalse (GraphicsEnvironment.isHeadless ());
	Chart chart = new Chart ();
	ChartCustomizer customizer = new ChartCustomizer ();
	Counter counter = new Counter ();
	customizer.addPropertyChangeListener (counter);
	customizer.setObject (chart);

	// Index 4 is the fifth pen, so it is the chart's pen 4 that must change.
	Object pen = ((Object[]) field (customizer, "penPanels")) [4];
	editor (pen, "penLabelEditor").setAsText ("Flow");
	editor (pen, "addressEditor").setAsText ("%MW12");
	Object general = field (customizer, "genCard");
	// The text 7 on this editor sets the chart's time divisions.
	editor (general, "_timeScaleEditor").setAsText ("7");

	assertEquals ("Flow", chart.getPenLabel (4));
	assertEquals ("%MW12", chart.getAddress (4));
	assertEquals (7, chart.getTimeDivisions ());
	// Three edits give three events, one per accepted edit.
	assertEquals (3, counter.events);
}


/** A plain choices editor's panel shows the pairs and hands edited ones to the editor. */
@Test
public void choicesEditorPanelEditsChoices ()
{
	Assume.assumeFalse (GraphicsEnvironment.isHeadless ());
	ChoicesEditor ed = new ChoicesEditor ();
	ed.setValue (new Choices (new long[] { 0, 1 }, new String[] { "Off", "On" }));
	Counter counter = new Counter ();
	ed.addPropertyChangeListener (counter);
	ChoicesEditorPanel panel = (ChoicesEditorPanel) ed.getCustomEditor ();
	// Pairs are written label=value, one per line, each line ending in a newline.
	assertEquals ("Off=0\nOn=1\n", panel.values.getText ());
	panel.values.setText ("Off=0\nOn=1\nAuto=2\n");
	// Called directly with no event, since the panel reads its own text area.
	panel.textValueChanged (null);
	assertEquals ("Auto", ((Choices) ed.getValue ()).labels [2]);
	assertEquals (1, counter.events);
}


@Test
public void motorControlCustomizerEditsStation () throws Exception
{
	Assume.assumeFalse (GraphicsEnvironment.isHeadless ());
	MotorControl station = new MotorControl ();
	MotorControlCustomizer customizer = new MotorControlCustomizer ();
	Counter counter = new Counter ();
	customizer.addPropertyChangeListener (counter);
	customizer.setObject (station);

	editor (field (customizer, "genCard"), "labelEditor").setAsText ("Pump 1");
	Object light = field (customizer, "lightCard");
	editor (light, "onWordEditor").setAsText ("RUN");
	editor (light, "addressEditor").setAsText ("%MW3");
	Object top = field (customizer, "topCard");
	editor (top, "btnLabelEditor").setAsText ("Start");
	// The values are entered through the panel's path, setAsText then fire, as ValuesEditorPanel
	// does.
	enterValues (editor (top, "valuesEditor"), "1\n2\n");
	// One reset value for two values: the button pads it, and the card shows the padded list.
	enterValues (editor (top, "resetValuesEditor"), "5\n");
	editor (field (customizer, "btmCard"), "resetDelayEditor").setAsText ("250");

	assertEquals ("Pump 1", station.getLabel ());
	assertEquals ("RUN", station.getIndicator ().getOnWord ());
	assertEquals ("%MW3", station.getIndicator ().getAddress ());
	PushButton button = station.getTopButton ();
	assertEquals ("Start", button.getButtonLabel ());
	assertEquals (2, button.getValues ().length);
	assertEquals (2, button.getValues () [1].intValue ());
	assertEquals (5, button.getResetValues () [0].intValue ());
	assertEquals (2, ((Number[]) editor (top, "resetValuesEditor").getValue ()).length);
	assertEquals (250, station.getBottomButton ().getResetDelay ());
	// Seven edits give seven events.
	assertEquals (7, counter.events);
}
}
