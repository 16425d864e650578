/*
 * A bean customizer panel for a MotorControl station. It shows four tab check boxes over a
 * CardLayout of editing cards: one for the station, one for its indicator light, and one each for
 * its top and bottom push buttons. The panel must first be added to a container chain that ends in
 * a Frame, so that addNotify can hand each card the frame and the direct parent. setObject then
 * gives the station to every card. Each card loads its editors through refresh and only then
 * listens to them. An accepted edit is written to the station part, announced through the owner's
 * shared support, and read back by refresh.
 */
package com.prinofen.widgets;

import com.prinofen.factorycast.AddressEditor;
import com.prinofen.factorycast.DatatypeEditor;
import com.prinofen.gde.AddressViewPanel;
import com.prinofen.gde.GdeCustomizer;
import com.prinofen.gde.GdePropertyEditorManager;
import com.prinofen.gde.PropertyCanvas;
import com.prinofen.gde.PropertySelector;
import com.prinofen.gde.PropertyText;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.Customizer;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyEditor;
import java.util.Arrays;

/**
 * Customizer of the MotorControl station, built like ChartCustomizer: check box tabs over a
 * CardLayout, one card for the station itself, one for its indicator light and one for each of
 * its two push buttons.
 */
public class MotorControlCustomizer extends Panel implements Customizer
{
	/**
	 * Receives a single nameless event after any accepted edit on any card.
	 */
	private PropertyChangeSupport support = new PropertyChangeSupport (this);

	/**
	 * Putting all four tab boxes in one group makes them act as radio buttons, so exactly one tab
	 * is selected at a time.
	 */
	private CheckboxGroup cardChoices = new CheckboxGroup ();
	private Panel cardPanel = new Panel ();
	/**
	 * The 2 pixel gaps pad every card inside cardPanel, and the layout shows only one card at a
	 * time.
	 */
	private CardLayout cards = new CardLayout (2, 2);

	/**
	 * The cards are built in field initializers, which run before the constructor body that adds
	 * them. Each card keeps this customizer as its owner so that it can fire through support.
	 */
	private GeneralCard genCard = new GeneralCard (this);
	private IndicatorCard lightCard = new IndicatorCard (this);
	/**
	 * The flag tells the card which button to take from the station in setObject: true for the top
	 * one, false for the bottom one.
	 */
	private PushButtonCard topCard = new PushButtonCard (this, true);
	private PushButtonCard btmCard = new PushButtonCard (this, false);

	/**
	 * Only this box starts selected, which matches the GENERAL card that the constructor shows
	 * last. Each caption comes from the bundle, and a missing key makes construction fail.
	 */
	private Checkbox genCardBtn = new Checkbox (BeanBoxStrings.getString ("MCC_GEN_TAB"), cardChoices, true);
	private Checkbox lightCardBtn = new Checkbox (BeanBoxStrings.getString ("MCC_LIGHT_TAB"), cardChoices, false);
	private Checkbox topCardBtn = new Checkbox (BeanBoxStrings.getString ("MCC_TOPPB_TAB"), cardChoices, false);
	private Checkbox btmCardBtn = new Checkbox (BeanBoxStrings.getString ("MCC_BTMPB_TAB"), cardChoices, false);

public MotorControlCustomizer ()
{
	// The layout has to be set before the cards are added, because Container.add passes the name
	// to the layout only if one is already installed. Otherwise show could not find a card by its
	// name.
	cardPanel.setLayout (cards);
	// These names must match the ones shown by the check box listeners.
	cardPanel.add (genCard, "GENERAL");
	cardPanel.add (lightCard, "LIGHT");
	cardPanel.add (topCard, "TOPPB");
	cardPanel.add (btmCard, "BTMPB");

	// A plain Panel uses FlowLayout, so the four tab boxes sit in one centred row.
	Container showLbls = new Panel ();
	showLbls.add (genCardBtn);
	showLbls.add (lightCardBtn);
	showLbls.add (topCardBtn);
	showLbls.add (btmCardBtn);

	// The tabs take the top strip, and the card area fills the rest with 4 pixel gaps.
	setLayout (new BorderLayout (4, 4));
	add (showLbls, BorderLayout.NORTH);
	add (cardPanel, BorderLayout.CENTER);

	// Each tab is tied to its card name here, so adding a card means adding a cardPanel entry, a
	// tab box and a listener with the same name.
	addTabListener (genCardBtn, "GENERAL");
	addTabListener (lightCardBtn, "LIGHT");
	addTabListener (topCardBtn, "TOPPB");
	addTabListener (btmCardBtn, "BTMPB");

	// CardLayout already shows the first card added, so this call keeps the visible card in step
	// with the selected tab even if the adding order changes.
	cards.show (cardPanel, "GENERAL");
}

/**
 * The name is final so the anonymous listener can capture it.
 */
private void addTabListener (Checkbox tab, final String name)
{
	tab.addItemListener (new ItemListener ()
	{
		public void itemStateChanged (ItemEvent ie)
		{
			// The event's state is not checked, so any item event from this tab brings its card to
			// the front.
			cards.show (cardPanel, name);
		}
	});
}

/**
 * The cards get the frame and the direct parent once a parent chain exists, so editors that open
 * dialogs can attach to them.
 */
public void addNotify ()
{
	// The peer and the parent chain are set up first, so the walk up to the Frame below can
	// succeed.
	super.addNotify ();

	// This is a precondition: if no ancestor is a Frame, the walk reaches a null parent and stops
	// with a NullPointerException.
	Frame frame = getFrameParent ();
	// Only the immediate parent is passed on, and the cards check it for GdeCustomizer and Window
	// to set up the address lookup.
	Container customizerparent = getParent ();
	genCard.init (frame, customizerparent);
	lightCard.init (frame, customizerparent);
	topCard.init (frame, customizerparent);
	btmCard.init (frame, customizerparent);
}

/**
 * The size is fixed and does not depend on the cards' contents or the fonts.
 */
public Dimension getPreferredSize ()
{
	// Fixed size, big enough for the longest card (the light's ten rows).
	return new Dimension (420, 380);
}

/**
 * Every card casts the object to MotorControl, so any other bean type fails here with a
 * ClassCastException. Each card loads the current values before it starts listening to its
 * editors.
 */
public void setObject (Object theObject)
{
	genCard.setObject (theObject);
	lightCard.setObject (theObject);
	topCard.setObject (theObject);
	btmCard.setObject (theObject);
}

/**
 * The listeners added here receive the nameless events that the cards fire after each edit they
 * accept.
 */
public void addPropertyChangeListener (PropertyChangeListener pcl)
{
	support.addPropertyChangeListener (pcl);
}

public void removePropertyChangeListener (PropertyChangeListener pcl)
{
	support.removePropertyChangeListener (pcl);
}

private Frame getFrameParent ()
{
	// The search starts at the parent, not at this panel, and climbs one container per step until
	// it reaches a Frame.
	Component parent = getParent ();
	while (!(parent instanceof Frame))
		parent = parent.getParent ();
	return (Frame) parent;
}

/**
 * Adds a caption and its view as the next row of a two-column card.
 */
static void addRow (Container card, String key, Component view)
{
	// Each call gets fresh constraints, so no row inherits settings from the row before it.
	GridBagConstraints c = new GridBagConstraints ();
	// Each row adds two components, so half the count is the next free row. For example, after
	// three rows the card holds 6 components and the new row goes to gridy 3. This holds only
	// while addRow adds every component on the card.
	c.gridy = card.getComponentCount () / 2;
	c.anchor = GridBagConstraints.WEST;
	c.fill = GridBagConstraints.HORIZONTAL;
	// The caption gets 4 pixels below it and 8 to its right. GridBagLayout stores a copy of the
	// constraints on add, so the changes that follow affect only the view.
	c.insets = new Insets (0, 0, 4, 8);
	card.add (new Label (BeanBoxStrings.getString (key)), c);
	c.gridx = 1;
	// Only the view column has weight, so it takes all the extra width while the captions keep
	// their natural width.
	c.weightx = 1.;
	c.fill = GridBagConstraints.BOTH;
	c.insets.right = 0;
	card.add (view, c);
}

/**
 * The view of an AddressEditor: a PropertyCanvas if it has a custom editor, else an
 * AddressViewPanel.
 */
static Component addressView (AddressEditor editor)
{
	// An editor that supplies its own custom editor is shown as a PropertyCanvas. Any other editor
	// gets an AddressViewPanel, which the cards' init methods set up differently.
	return editor.supportsCustomEditor () ? (Component) new PropertyCanvas (editor)
		: (Component) new AddressViewPanel (editor);
}


	/*
	 * The station's own properties: background, label and border.
	 */
	static class GeneralCard extends Panel implements PropertyChangeListener
	{
		private final MotorControlCustomizer owner;
		/**
		 * This stays null until setObject, so refresh and propertyChange may only run after the
		 * customizer has been given its station.
		 */
		private MotorControl theControl;

		/**
		 * propertyChange tells the properties apart by editor identity, so each property needs its
		 * own editor instance, even the three Color ones.
		 */
		private PropertyEditor backgrndEditor = GdePropertyEditorManager.findEditor (Color.class);
		private PropertyEditor labelEditor = GdePropertyEditorManager.findEditor (String.class);
		private PropertyEditor labelColorEditor = GdePropertyEditorManager.findEditor (Color.class);
		private PropertyEditor labelFontEditor = GdePropertyEditorManager.findEditor (Font.class);
		private PropertyEditor borderWidthEditor = GdePropertyEditorManager.findEditor (int.class);
		private PropertyEditor borderColorEditor = GdePropertyEditorManager.findEditor (Color.class);

		/**
		 * The canvases are used for colours and fonts and need init before they can open their
		 * dialogs. The PropertyText views are typed in directly.
		 */
		private PropertyCanvas backgrnd = new PropertyCanvas (backgrndEditor);
		private PropertyText label = new PropertyText (labelEditor);
		private PropertyCanvas labelColor = new PropertyCanvas (labelColorEditor);
		private PropertyCanvas labelFont = new PropertyCanvas (labelFontEditor);
		private PropertyText borderWidth = new PropertyText (borderWidthEditor);
		private PropertyCanvas borderColor = new PropertyCanvas (borderColorEditor);

		// Last values seen, so refresh only touches the editors whose value changed
		private Object backgrndValue;
		private Object labelValue;
		private Object labelColorValue;
		private Object labelFontValue;
		private Object borderWidthValue;
		private Object borderColorValue;

		GeneralCard (MotorControlCustomizer owner)
		{
			// The owner is kept so that accepted edits can be fired through its shared support.
			this.owner = owner;
			setLayout (new GridBagLayout ());
			addRow (this, "BACKGROUND_PROP", backgrnd);
			addRow (this, "LABEL_PROP", label);
			addRow (this, "LABELCOLOR_PROP", labelColor);
			addRow (this, "LABELFONT_PROP", labelFont);
			addRow (this, "BORDERWIDTH_PROP", borderWidth);
			addRow (this, "BORDERCOLOR_PROP", borderColor);
		}

		/**
		 * Only the canvases are set up here, because the two text fields need neither a frame nor
		 * a title.
		 */
		void init (Frame f, Container cc)
		{
			// The dialog title is the same bundle string as the row caption.
			backgrnd.init (f, cc, BeanBoxStrings.getString ("BACKGROUND_PROP"));
			labelColor.init (f, cc, BeanBoxStrings.getString ("LABELCOLOR_PROP"));
			labelFont.init (f, cc, BeanBoxStrings.getString ("LABELFONT_PROP"));
			borderColor.init (f, cc, BeanBoxStrings.getString ("BORDERCOLOR_PROP"));
		}

		/**
		 * refresh runs before the listeners are attached, so the initial load is not written back.
		 */
		void setObject (Object o)
		{
			theControl = (MotorControl) o;
			refresh ();
			backgrndEditor.addPropertyChangeListener (this);
			labelEditor.addPropertyChangeListener (this);
			labelColorEditor.addPropertyChangeListener (this);
			labelFontEditor.addPropertyChangeListener (this);
			borderWidthEditor.addPropertyChangeListener (this);
			borderColorEditor.addPropertyChangeListener (this);
		}

		void refresh ()
		{
			Object v = theControl.getBackground ();
			// A null from the station is skipped, which leaves both the editor and the cache at
			// their old values. An equal value is skipped too, which avoids a setValue that would
			// fire back into propertyChange.
			if (v != null && !v.equals (backgrndValue))
			{
				backgrndValue = v;
				backgrndEditor.setValue (v);
				backgrnd.repaint ();
			}
			v = theControl.getLabel ();
			if (v != null && !v.equals (labelValue))
			{
				labelValue = v;
				labelEditor.setValue (v);
				label.repaint ();
			}
			v = theControl.getLabelColor ();
			if (v != null && !v.equals (labelColorValue))
			{
				labelColorValue = v;
				labelColorEditor.setValue (v);
				labelColor.repaint ();
			}
			v = theControl.getLabelFont ();
			if (v != null && !v.equals (labelFontValue))
			{
				labelFontValue = v;
				labelFontEditor.setValue (v);
				labelFont.repaint ();
			}
			// An int is boxed here, so it is never null and only the equality test applies.
			v = Integer.valueOf (theControl.getBorderWidth ());
			if (!v.equals (borderWidthValue))
			{
				borderWidthValue = v;
				borderWidthEditor.setValue (v);
				borderWidth.repaint ();
			}
			v = theControl.getBorderColor ();
			if (v != null && !v.equals (borderColorValue))
			{
				borderColorValue = v;
				borderColorEditor.setValue (v);
				borderColor.repaint ();
			}
		}

		/**
		 * Writes the edited value to the station. A value equal to the cached one came from refresh
		 * (or is no change) and is ignored.
		 */
		public void propertyChange (PropertyChangeEvent evt)
		{
			// Every listened source is one of this card's editors, so the cast holds. The source
			// identity decides which property changed.
			PropertyEditor source = (PropertyEditor) evt.getSource ();
			// The value is read from the editor itself rather than from the event.
			Object theValue = source.getValue ();

			if (source == backgrndEditor)
			{
				// When refresh pushes a value into an editor, the cache already holds it, so the
				// echo event returns here without writing back.
				if (theValue.equals (backgrndValue))
					return;
				// The cache is updated before the setter, so any event that the setter or the
				// later refresh triggers for the same value is treated as known.
				backgrndValue = theValue;
				theControl.setBackground ((Color) theValue);
				// The station is repainted at once so the new background shows while the
				// customizer is still open.
				theControl.repaint ();
				backgrnd.repaint ();
			}
			else if (source == labelEditor)
			{
				if (theValue.equals (labelValue))
					return;
				labelValue = theValue;
				theControl.setLabel ((String) theValue);
			}
			else if (source == labelColorEditor)
			{
				if (theValue.equals (labelColorValue))
					return;
				labelColorValue = theValue;
				theControl.setLabelColor ((Color) theValue);
				labelColor.repaint ();
			}
			else if (source == labelFontEditor)
			{
				if (theValue.equals (labelFontValue))
					return;
				labelFontValue = theValue;
				theControl.setLabelFont ((Font) theValue);
				labelFont.repaint ();
			}
			else if (source == borderWidthEditor)
			{
				if (theValue.equals (borderWidthValue))
					return;
				borderWidthValue = theValue;
				theControl.setBorderWidth (((Integer) theValue).intValue ());
			}
			else if (source == borderColorEditor)
			{
				if (theValue.equals (borderColorValue))
					return;
				borderColorValue = theValue;
				theControl.setBorderColor ((Color) theValue);
				borderColor.repaint ();
			}
			else
				return;

			// With a blank name and null old and new values, PropertyChangeSupport never
			// suppresses the event as unchanged, so every accepted edit reaches the listeners.
			owner.support.firePropertyChange ("", null, null);
			// Reading back after the write makes the editors show what the station actually kept.
			// This covers a value the setter altered and any other property it changed along the
			// way.
			refresh ();
		}
	} // GeneralCard


	/*
	 * The station's indicator light: address, datatype, on and off words with their colours,
	 * flash interval and input inversion.
	 */
	static class IndicatorCard extends Panel implements PropertyChangeListener
	{
		private final MotorControlCustomizer owner;
		/**
		 * This is the light owned by the station, so edits go straight into the station's part
		 * rather than into a copy held by the card.
		 */
		private IndicatorLight light;

		/**
		 * The concrete AddressEditor type is kept because addressView asks it whether it supports
		 * a custom editor.
		 */
		private AddressEditor addressEditor = new AddressEditor ();
		/**
		 * The datatype editor works with Short values, which refresh boxes and propertyChange
		 * unboxes.
		 */
		private PropertyEditor datatypeEditor = new DatatypeEditor ();
		private PropertyEditor offWordEditor = GdePropertyEditorManager.findEditor (String.class);
		private PropertyEditor offForegroundEditor = GdePropertyEditorManager.findEditor (Color.class);
		private PropertyEditor offBackgroundEditor = GdePropertyEditorManager.findEditor (Color.class);
		private PropertyEditor onWordEditor = GdePropertyEditorManager.findEditor (String.class);
		private PropertyEditor onForegroundEditor = GdePropertyEditorManager.findEditor (Color.class);
		private PropertyEditor onBackgroundEditor = GdePropertyEditorManager.findEditor (Color.class);
		private PropertyEditor flashEditor = GdePropertyEditorManager.findEditor (int.class);
		private PropertyEditor invertedEditor = GdePropertyEditorManager.findEditor (boolean.class);

		/**
		 * Read by IndicatorCardWindowListener, which closes its lookup dialog with the window.
		 */
		Component address = addressView (addressEditor);
		/**
		 * The selectors offer a fixed list of choices, such as the datatypes and true or false.
		 */
		private PropertySelector datatype = new PropertySelector (datatypeEditor);
		private PropertyText offWord = new PropertyText (offWordEditor);
		private PropertyCanvas offForeground = new PropertyCanvas (offForegroundEditor);
		private PropertyCanvas offBackground = new PropertyCanvas (offBackgroundEditor);
		private PropertyText onWord = new PropertyText (onWordEditor);
		private PropertyCanvas onForeground = new PropertyCanvas (onForegroundEditor);
		private PropertyCanvas onBackground = new PropertyCanvas (onBackgroundEditor);
		private PropertyText flash = new PropertyText (flashEditor);
		private PropertySelector inverted = new PropertySelector (invertedEditor);

		private Object addressValue;
		private Object datatypeValue;
		private Object offWordValue;
		private Object offForegroundValue;
		private Object offBackgroundValue;
		private Object onWordValue;
		private Object onForegroundValue;
		private Object onBackgroundValue;
		private Object flashValue;
		private Object invertedValue;

		IndicatorCard (MotorControlCustomizer owner)
		{
			this.owner = owner;
			setLayout (new GridBagLayout ());
			addRow (this, "ADDRESS_PROP", address);
			addRow (this, "DATATYPE_PROP", datatype);
			addRow (this, "OFF_WORD_PROP", offWord);
			addRow (this, "OFF_FOREGROUND_PROP", offForeground);
			addRow (this, "OFF_BACKGROUND_PROP", offBackground);
			addRow (this, "ON_WORD_PROP", onWord);
			addRow (this, "ON_FOREGROUND_PROP", onForeground);
			addRow (this, "ON_BACKGROUND_PROP", onBackground);
			addRow (this, "FLASHING_PROP", flash);
			addRow (this, "INVERTED_PROP", inverted);
		}

		/**
		 * An AddressViewPanel gets the host's variable lookup, and its lookup dialog is closed
		 * when the host window closes.
		 */
		void init (Frame f, Container cc)
		{
			offForeground.init (f, cc, BeanBoxStrings.getString ("OFF_FOREGROUND_PROP"));
			offBackground.init (f, cc, BeanBoxStrings.getString ("OFF_BACKGROUND_PROP"));
			onForeground.init (f, cc, BeanBoxStrings.getString ("ON_FOREGROUND_PROP"));
			onBackground.init (f, cc, BeanBoxStrings.getString ("ON_BACKGROUND_PROP"));
			// The kind of address view was chosen once, at construction, by addressView, so this
			// test sets up whichever view was built.
			if (address instanceof PropertyCanvas)
				((PropertyCanvas) address).init (f, cc, BeanBoxStrings.getString ("ADDRESS_PROP"));
			else
			{
				// The variable lookup is available only when the direct parent is a GdeCustomizer.
				// Otherwise the panel gets none.
				if (cc instanceof GdeCustomizer)
					((AddressViewPanel) address).setVarLookup (((GdeCustomizer) cc).getVarLookup ());
				if (cc instanceof Window)
					((Window) cc).addWindowListener (new IndicatorCardWindowListener (this));
			}
		}

		void setObject (Object o)
		{
			// The card edits the light taken from the station, not the station itself.
			light = ((MotorControl) o).getIndicator ();
			refresh ();
			addressEditor.addPropertyChangeListener (this);
			datatypeEditor.addPropertyChangeListener (this);
			offWordEditor.addPropertyChangeListener (this);
			offForegroundEditor.addPropertyChangeListener (this);
			offBackgroundEditor.addPropertyChangeListener (this);
			onWordEditor.addPropertyChangeListener (this);
			onForegroundEditor.addPropertyChangeListener (this);
			onBackgroundEditor.addPropertyChangeListener (this);
			flashEditor.addPropertyChangeListener (this);
			invertedEditor.addPropertyChangeListener (this);
		}

		void refresh ()
		{
			Object v = light.getAddress ();
			if (v != null && !v.equals (addressValue))
			{
				addressValue = v;
				addressEditor.setValue (v);
				address.repaint ();
			}
			// The datatype is boxed as a Short so that it compares equal to the Short the editor
			// reports in propertyChange.
			v = Short.valueOf (light.getDatatype ());
			if (!v.equals (datatypeValue))
			{
				datatypeValue = v;
				datatypeEditor.setValue (v);
				datatype.repaint ();
			}
			v = light.getOffWord ();
			if (v != null && !v.equals (offWordValue))
			{
				offWordValue = v;
				offWordEditor.setValue (v);
				offWord.repaint ();
			}
			v = light.getOffWordForeground ();
			if (v != null && !v.equals (offForegroundValue))
			{
				offForegroundValue = v;
				offForegroundEditor.setValue (v);
				offForeground.repaint ();
			}
			v = light.getOffWordBackground ();
			if (v != null && !v.equals (offBackgroundValue))
			{
				offBackgroundValue = v;
				offBackgroundEditor.setValue (v);
				offBackground.repaint ();
			}
			v = light.getOnWord ();
			if (v != null && !v.equals (onWordValue))
			{
				onWordValue = v;
				onWordEditor.setValue (v);
				onWord.repaint ();
			}
			v = light.getOnWordForeground ();
			if (v != null && !v.equals (onForegroundValue))
			{
				onForegroundValue = v;
				onForegroundEditor.setValue (v);
				onForeground.repaint ();
			}
			v = light.getOnWordBackground ();
			if (v != null && !v.equals (onBackgroundValue))
			{
				onBackgroundValue = v;
				onBackgroundEditor.setValue (v);
				onBackground.repaint ();
			}
			v = Integer.valueOf (light.getFlashInterval ());
			if (!v.equals (flashValue))
			{
				flashValue = v;
				flashEditor.setValue (v);
				flash.repaint ();
			}
			// The boolean is boxed as a Boolean so that it can be compared with the cache like the
			// other values.
			v = Boolean.valueOf (light.isInputInverted ());
			if (!v.equals (invertedValue))
			{
				invertedValue = v;
				invertedEditor.setValue (v);
				inverted.repaint ();
			}
		}

		public void propertyChange (PropertyChangeEvent evt)
		{
			PropertyEditor source = (PropertyEditor) evt.getSource ();
			Object theValue = source.getValue ();

			// The remaining branches follow GeneralCard's pattern: an equal value returns early,
			// the cache is set first, and only views whose look depends on the value are
			// repainted.
			if (source == addressEditor)
			{
				if (theValue.equals (addressValue))
					return;
				addressValue = theValue;
				light.setAddress ((String) theValue);
				address.repaint ();
			}
			else if (source == datatypeEditor)
			{
				if (theValue.equals (datatypeValue))
					return;
				datatypeValue = theValue;
				// Changing the datatype may affect other values of the light, and the refresh at
				// the end shows whatever the light now reports.
				light.setDatatype (((Short) theValue).shortValue ());
			}
			else if (source == offWordEditor)
			{
				if (theValue.equals (offWordValue))
					return;
				offWordValue = theValue;
				light.setOffWord ((String) theValue);
			}
			else if (source == offForegroundEditor)
			{
				if (theValue.equals (offForegroundValue))
					return;
				offForegroundValue = theValue;
				light.setOffWordForeground ((Color) theValue);
				offForeground.repaint ();
			}
			else if (source == offBackgroundEditor)
			{
				if (theValue.equals (offBackgroundValue))
					return;
				offBackgroundValue = theValue;
				light.setOffWordBackground ((Color) theValue);
				offBackground.repaint ();
			}
			else if (source == onWordEditor)
			{
				if (theValue.equals (onWordValue))
					return;
				onWordValue = theValue;
				light.setOnWord ((String) theValue);
			}
			else if (source == onForegroundEditor)
			{
				if (theValue.equals (onForegroundValue))
					return;
				onForegroundValue = theValue;
				light.setOnWordForeground ((Color) theValue);
				onForeground.repaint ();
			}
			else if (source == onBackgroundEditor)
			{
				if (theValue.equals (onBackgroundValue))
					return;
				onBackgroundValue = theValue;
				light.setOnWordBackground ((Color) theValue);
				onBackground.repaint ();
			}
			else if (source == flashEditor)
			{
				if (theValue.equals (flashValue))
					return;
				flashValue = theValue;
				light.setFlashInterval (((Integer) theValue).intValue ());
			}
			else if (source == invertedEditor)
			{
				if (theValue.equals (invertedValue))
					return;
				invertedValue = theValue;
				light.setInputInverted (((Boolean) theValue).booleanValue ());
			}
			else
				return;

			// This card fires the same nameless event as the station card, so listeners cannot
			// tell which part changed.
			owner.support.firePropertyChange ("", null, null);
			refresh ();
		}
	} // IndicatorCard


	/*
	 * One of the station's push buttons: address, datatype, button label, values, reset values
	 * and reset delay.
	 */
	static class PushButtonCard extends Panel implements PropertyChangeListener
	{
		private final MotorControlCustomizer owner;
		/**
		 * True for the top button, false for the bottom one.
		 */
		private final boolean top;
		/**
		 * This is set in setObject to the station's top or bottom button, depending on the top
		 * flag.
		 */
		private PushButton button;

		private AddressEditor addressEditor = new AddressEditor ();
		private PropertyEditor datatypeEditor = new DatatypeEditor ();
		private PropertyEditor btnLabelEditor = GdePropertyEditorManager.findEditor (String.class);
		/**
		 * Both value lists are edited as Number arrays by their own editors, each shown in a
		 * canvas that opens a dialog.
		 */
		private PropertyEditor valuesEditor = new ValuesEditor ();
		private PropertyEditor resetValuesEditor = new ResetValuesEditor ();
		private PropertyEditor resetDelayEditor = GdePropertyEditorManager.findEditor (int.class);

		/**
		 * Read by PushButtonCardWindowListener, which closes its lookup dialog with the window.
		 */
		Component address = addressView (addressEditor);
		private PropertySelector datatype = new PropertySelector (datatypeEditor);
		private PropertyText btnLabel = new PropertyText (btnLabelEditor);
		private PropertyCanvas values = new PropertyCanvas (valuesEditor);
		private PropertyCanvas resetValues = new PropertyCanvas (resetValuesEditor);
		private PropertyText resetDelay = new PropertyText (resetDelayEditor);

		private Object addressValue;
		private Object datatypeValue;
		private Object btnLabelValue;
		/**
		 * These caches are typed as arrays so they can be compared by content with Arrays.equals
		 * rather than by identity.
		 */
		private Number[] valuesValue;
		private Number[] resetValuesValue;
		private Object resetDelayValue;

		PushButtonCard (MotorControlCustomizer owner, boolean top)
		{
			this.owner = owner;
			this.top = top;
			setLayout (new GridBagLayout ());
			addRow (this, "ADDRESS_PROP", address);
			addRow (this, "DATATYPE_PROP", datatype);
			addRow (this, "BTNLABEL_PROP", btnLabel);
			addRow (this, "VALUES_PROP", values);
			addRow (this, "RESETVALUES_PROP", resetValues);
			addRow (this, "RESETDELAY_PROP", resetDelay);
		}

		void init (Frame f, Container cc)
		{
			values.init (f, cc, BeanBoxStrings.getString ("VALUES_PROP"));
			resetValues.init (f, cc, BeanBoxStrings.getString ("RESETVALUES_PROP"));
			if (address instanceof PropertyCanvas)
				((PropertyCanvas) address).init (f, cc, BeanBoxStrings.getString ("ADDRESS_PROP"));
			else
			{
				if (cc instanceof GdeCustomizer)
					((AddressViewPanel) address).setVarLookup (((GdeCustomizer) cc).getVarLookup ());
				if (cc instanceof Window)
					((Window) cc).addWindowListener (new PushButtonCardWindowListener (this));
			}
		}

		void setObject (Object o)
		{
			// The top flag given at construction decides which of the station's two buttons this
			// card edits, and it stays fixed for the card's life.
			button = top ? ((MotorControl) o).getTopButton () : ((MotorControl) o).getBottomButton ();
			refresh ();
			addressEditor.addPropertyChangeListener (this);
			datatypeEditor.addPropertyChangeListener (this);
			btnLabelEditor.addPropertyChangeListener (this);
			valuesEditor.addPropertyChangeListener (this);
			resetValuesEditor.addPropertyChangeListener (this);
			resetDelayEditor.addPropertyChangeListener (this);
		}

		/**
		 * The value lists are compared by content; setValues also resizes the reset values, which
		 * the refresh after an edit picks up.
		 */
		void refresh ()
		{
			Object v = button.getAddress ();
			if (v != null && !v.equals (addressValue))
			{
				addressValue = v;
				addressEditor.setValue (v);
				address.repaint ();
			}
			v = Short.valueOf (button.getDatatype ());
			if (!v.equals (datatypeValue))
			{
				datatypeValue = v;
				datatypeEditor.setValue (v);
				datatype.repaint ();
			}
			v = button.getButtonLabel ();
			if (v != null && !v.equals (btnLabelValue))
			{
				btnLabelValue = v;
				btnLabelEditor.setValue (v);
				btnLabel.repaint ();
			}
			Number[] n = button.getValues ();
			// Arrays.equals compares element by element, so a fresh array holding the same
			// numbers, such as {1, 2} against a cached {1, 2}, causes no reload.
			if (n != null && !Arrays.equals (n, valuesValue))
			{
				valuesValue = n;
				valuesEditor.setValue (n);
				values.repaint ();
			}
			n = button.getResetValues ();
			// There is no null check here. Arrays.equals treats two nulls as equal, so a null list
			// on the first load leaves the editor alone, but a null that follows a non-null list
			// is passed to setValue.
			if (!Arrays.equals (n, resetValuesValue))
			{
				resetValuesValue = n;
				resetValuesEditor.setValue (n);
				resetValues.repaint ();
			}
			v = Integer.valueOf (button.getResetDelay ());
			if (!v.equals (resetDelayValue))
			{
				resetDelayValue = v;
				resetDelayEditor.setValue (v);
				resetDelay.repaint ();
			}
		}

		/**
		 * The dispatch mirrors the other cards, except that the two value lists are compared by
		 * content.
		 */
		public void propertyChange (PropertyChangeEvent evt)
		{
			PropertyEditor source = (PropertyEditor) evt.getSource ();
			Object theValue = source.getValue ();

			if (source == addressEditor)
			{
				if (theValue.equals (addressValue))
					return;
				addressValue = theValue;
				button.setAddress ((String) theValue);
				address.repaint ();
			}
			else if (source == datatypeEditor)
			{
				if (theValue.equals (datatypeValue))
					return;
				datatypeValue = theValue;
				button.setDatatype (((Short) theValue).shortValue ());
			}
			else if (source == btnLabelEditor)
			{
				if (theValue.equals (btnLabelValue))
					return;
				btnLabelValue = theValue;
				button.setButtonLabel ((String) theValue);
			}
			else if (source == valuesEditor)
			{
				// A content match means the edit changed nothing, so nothing is written or fired.
				if (Arrays.equals ((Number[]) theValue, valuesValue))
					return;
				valuesValue = (Number[]) theValue;
				button.setValues (valuesValue);
				values.repaint ();
			}
			else if (source == resetValuesEditor)
			{
				if (Arrays.equals ((Number[]) theValue, resetValuesValue))
					return;
				resetValuesValue = (Number[]) theValue;
				button.setResetValues (resetValuesValue);
				resetValues.repaint ();
			}
			else if (source == resetDelayEditor)
			{
				if (theValue.equals (resetDelayValue))
					return;
				resetDelayValue = theValue;
				button.setResetDelay (((Integer) theValue).intValue ());
			}
			else
				return;

			// The refresh after firing picks up any value the button changed in response to the
			// edit.
			owner.support.firePropertyChange ("", null, null);
			refresh ();
		}
	} // PushButtonCard

} // MotorControlCustomizer
