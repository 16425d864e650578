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
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.Customizer;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyEditor;

/**
 * 
 * This customizer is set up as a Panel with a set of checkbox buttons that
 * switch between cards, instead of the TabInsets being displayed in a tab
 * folder.
 * 
 */

public class ChartCustomizer extends Panel implements Customizer {

	/**
	 * Receives a single nameless event after any accepted edit on any card. Hosts registered here
	 * re-read the bean.
	 */
	private PropertyChangeSupport support = new PropertyChangeSupport(this);

	// Cards for each tab folder item
	private CheckboxGroup cardChoices = new CheckboxGroup();
	private Panel cardPanel = new Panel();
	/**
	 * Each card is shown by the name it is added under. The check boxes must use the same names.
	 */
	private CardLayout cards = new CardLayout(2, 2);

	// Property Editor Panels
	private GeneralCard genCard = new GeneralCard(this);
	/**
	 * Two pen tabs of three pens each: pens 0 to 2 go on the first and 3 to 5 on the second.
	 */
	private PenCard penCard1 = new PenCard(this);
	private PenCard penCard2 = new PenCard(this);

	// Checkbox "tab folder" items
	private Checkbox genCardBtn = new Checkbox(BeanBoxStrings
			.getString("CC_GEN_TAB"), cardChoices, true);

	private Checkbox penCard1Btn = new Checkbox(BeanBoxStrings
			.getString("CC_PENS1"), cardChoices, false);

	private Checkbox penCard2Btn = new Checkbox(BeanBoxStrings
			.getString("CC_PENS2"), cardChoices, false);

	/* Property panels, one for each pen */

	private PenPanel[] penPanels = new PenPanel[ChartGui.MAX_PENS];

	/**
	 * Creates MAX_PENS panels but places only indices 0 through 5, so MAX_PENS must be at least 6.
	 */
	public ChartCustomizer() {
		// Instantiate pen panel panels
		for (int i = 0; i < penPanels.length; i++) {
			penPanels[i] = new PenPanel(this, i);
		}
		// Add pen panels to pen1 and pen2 panels
		penCard1.add(penPanels[0]);
		penCard1.add(penPanels[1]);
		penCard1.add(penPanels[2]);

		penCard2.add(penPanels[3]);
		penCard2.add(penPanels[4]);
		penCard2.add(penPanels[5]);

		/* Add tab panels to card panel. */
		cardPanel.setLayout(cards);
		// These names must match the ones passed to cards.show in the check box listeners.
		cardPanel.add(genCard, "GENERAL");
		cardPanel.add(penCard1, "PENS1");
		cardPanel.add(penCard2, "PENS2");

		Container showLbls = new Panel();

		showLbls.add(genCardBtn);
		showLbls.add(penCard1Btn);
		showLbls.add(penCard2Btn);

		setLayout(new BorderLayout(4, 4));

		add(showLbls, BorderLayout.NORTH);
		add(cardPanel, BorderLayout.CENTER);

		/* Set up actions for each checkbox. */
		genCardBtn.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent ie) {
				cards.show(cardPanel, "GENERAL");
			}
		});

		penCard1Btn.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent ie) {
				cards.show(cardPanel, "PENS1");
			}
		});

		penCard2Btn.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent ie) {
				cards.show(cardPanel, "PENS2");
			}
		});

		// Show the first card by default
		cards.show(cardPanel, "GENERAL");

	} // ChartCustomizer

	// Initializes the card panels with the parent frame once added
	public void addNotify() {
		// The panel needs a peer and a parent before the frame can be found. Initialising the
		// cards earlier would walk a parent chain that isn't there yet.
		super.addNotify();

		// The frame and the direct parent are passed to every card, so editors that open dialogs
		// can attach to them.
		Frame frame = getFrameParent();
		Container customizerparent = getParent();
		genCard.init(frame, customizerparent);

		for (int i = 0; i < penPanels.length; i++) {
			penPanels[i].init(frame, customizerparent);
		}
	} // addNotify

	// Overall size of the property editors
	public Dimension getPreferredSize() {
		// Fixed size, big enough for the two-column general card and the four-column pen cards.
		return new Dimension(600, 320);
	}

	// Associates the custom property editors with the object they work on
	public void setObject(Object theObject) {
		// Call "setObject" for each of the cards
		genCard.setObject(theObject);

		for (int i = 0; i < penPanels.length; i++) {
			penPanels[i].setObject(theObject);
		}
	} // setObject

	public void addPropertyChangeListener(PropertyChangeListener pcl) {
		support.addPropertyChangeListener(pcl);
	}

	public void removePropertyChangeListener(PropertyChangeListener pcl) {
		support.removePropertyChangeListener(pcl);
	}

	// Helper method to get parent frame, null if there is none
	private Frame getFrameParent() {
		Component parent = getParent();
		while (parent != null && !(parent instanceof Frame)) {
			parent = parent.getParent();
		}
		return (Frame) parent;
	} // getFrameParent

	/*
	 * Pen Property Panel - contains property editors for one pen
	 */

	static class PenPanel extends Panel implements PropertyChangeListener {

		private Chart theChart; // the Chart bean being edited

		/**
		 * Index into the Chart's per-pen getters and setters; it is fixed at construction and must
		 * stay below ChartGui.MAX_PENS.
		 */
		private int index; // corresponding pen index in GDE property arrays
		private AddressEditor addressEditor;
		private PropertyEditor datatypeEditor;
		private PropertyEditor penLabelEditor;
		private PropertyEditor penColorEditor;
		private PropertyEditor maxValueEditor;
		private PropertyEditor minValueEditor;

		Component address; // property view panel for chart pen
		private PropertySelector datatype; // chart pen data type
		private PropertyText penLabel; // chart pen label
		private PropertyCanvas penColor; // color of the pen
		private PropertyText maxValue; // max range for pen
		private PropertyText minValue; // min range for pen

								/**
								 * Used only to reach the customizer's PropertyChangeSupport after
								 * an edit has been written back to the bean.
								 */
								private final ChartCustomizer owner;
		PenPanel(ChartCustomizer owner,int index) {
										this.owner = owner;
			addressEditor = new AddressEditor();
			datatypeEditor = new DatatypeEditor();
			penLabelEditor = GdePropertyEditorManager.findEditor(String.class);
			penColorEditor = GdePropertyEditorManager.findEditor(Color.class);
			// Max and min each get their own editor instance so that propertyChange can tell them
			// apart by source identity.
			maxValueEditor = GdePropertyEditorManager.findEditor(float.class);
			minValueEditor = GdePropertyEditorManager.findEditor(float.class);

			this.index = index;

			// Nine rows to match PenCard's label panel. Changing the number of added components
			// here requires the same change there, or labels and editors drift out of alignment.
			setLayout(new GridLayout(9, 1, 4, 4));

			// A custom-editor-capable AddressEditor is shown in a PropertyCanvas, otherwise in an
			// AddressViewPanel. init and propertyChange branch on which one was built.
			address = addressEditor.supportsCustomEditor() ? (Component) new PropertyCanvas(addressEditor)
					: (Component) new AddressViewPanel(addressEditor);
			datatype = new PropertySelector(datatypeEditor);
			penLabel = new PropertyText(penLabelEditor);
			penColor = new PropertyCanvas(penColorEditor);
			maxValue = new PropertyText(maxValueEditor);
			minValue = new PropertyText(minValueEditor);

			/*
			 * Add property editor panels to this panel. Add empty labels to the
			 * right side of the panel so that after changing from pen1 to pen2
			 * property cards, that the same spacing is displayed between the
			 * labels and the property editors.
			 */
			add(address);
			add(datatype);
			add(penColor);
			add(penLabel);
			add(maxValue);
			add(minValue);

			// Since the above properties are the only non string-tag property
			// editors,
			// add blank labels here to compensate for those property panels.
			// The reason this is here is to make both PenCard TabInsets look
			// identical based on this weird layout where the "strings" for the
			// properties are already defined in the PenCard and the overall panel
			// layout
			// is contained in this PenPanel.
			add(new Label());
			add(new Label());
			add(new Label());
		} // PenPanel constructor

		/**
		 * Called from addNotify, so the frame and host container are known. The pen colour canvas
		 * reuses the CHARTFOREGROUND_PROP caption.
		 */
		void init(Frame f, Container cc) {

			penColor.init(f, cc, BeanBoxStrings.getString("CHARTFOREGROUND_PROP"));

			// Only an AddressViewPanel needs the host's variable lookup. A PropertyCanvas gets the
			// frame and caption instead.
			if (address instanceof PropertyCanvas) {
				((PropertyCanvas) address).init(f, cc, BeanBoxStrings.getString("ADDRESS_PROP"));
			} else {
				// Customizer hosted by a GdeCustomizer: hook up its variable lookup.
				if (cc instanceof GdeCustomizer) {
					((AddressViewPanel) address).setVarLookup(((GdeCustomizer)(cc)).getVarLookup());
					
					// closeVarLookupDlg() is executed upon closure of the
					// widget configuration box.
					if (cc instanceof Window){
						((Window) cc).addWindowListener(new WindowAdapter(){
							public void windowClosed(WindowEvent ev){
								((AddressViewPanel) address).closeVarLookupDlg();
							}
						});
					}		
				}			
				
			}

		} // init

		/**
		 * The object must be a Chart, or the cast throws. refresh runs before the listeners are
		 * attached, so loading the initial values does not write them back to the bean.
		 */
		void setObject(Object o) {
			theChart = (Chart) o;

			refresh();

			/*
			 * Add a property change listener to each property of the Chart
			 * property cards.
			 */
			addressEditor.addPropertyChangeListener(this);
			datatypeEditor.addPropertyChangeListener(this);
			penLabelEditor.addPropertyChangeListener(this);
			penColorEditor.addPropertyChangeListener(this);
			maxValueEditor.addPropertyChangeListener(this);
			minValueEditor.addPropertyChangeListener(this);
		} // setObject

		/**
		 * Pulls each pen value from the bean into its editor, but only when it differs from the
		 * cached copy. That avoids needless setValue calls and repaints. A null address, label or
		 * colour leaves the editor as it was.
		 */
		void refresh() {
			// Address

			String strTemp = theChart.getAddress(index);

			if (strTemp != null && !strTemp.equals(addressValue)) {
				addressValue = strTemp;

				addressEditor.setValue(addressValue);
				address.repaint();
			}

			// Datatype
			Short valTemp = new Short(theChart.getDatatype(index));

			if (valTemp != null && !valTemp.equals(datatypeValue)) {
				datatypeValue = valTemp;

				datatypeEditor.setValue(datatypeValue);
				datatype.repaint();
			}

			// Pen Label

			strTemp = theChart.getPenLabel(index);

			if (strTemp != null && !strTemp.equals(penLabelValue)) {
				penLabelValue = strTemp;

				penLabelEditor.setValue(penLabelValue);
				penLabel.repaint();
			}

			// Pen Color
			Color colorTemp = theChart.getPenColor(index);

			if (colorTemp != null && !colorTemp.equals(penColorValue)) {
				penColorValue = colorTemp;

				penColorEditor.setValue(penColorValue);
				penColor.repaint();
			}

			// Max Value
			Float fltTemp = new Float(theChart.getMaxValue(index));

			if (fltTemp != null && !fltTemp.equals(maxValueValue)) {
				maxValueValue = fltTemp;

				maxValueEditor.setValue(maxValueValue);
				maxValue.repaint();
			}

			// Min Value
			fltTemp = new Float(theChart.getMinValue(index));

			if (fltTemp != null && !fltTemp.equals(minValueValue)) {
				minValueValue = fltTemp;

				minValueEditor.setValue(minValueValue);
				minValue.repaint();
			}
		} // refresh

		// Keep values of each property in temporary object so that only select property refreshes
		// are done
		private Object addressValue;
		private Object datatypeValue;
		private Object penLabelValue;
		private Object penColorValue;
		private Object maxValueValue;
		private Object minValueValue;		

		/**
		 * Routes an editor change to the matching setter for this pen. The source is matched by
		 * identity, so each editor instance must be distinct.
		 */
		public void propertyChange(PropertyChangeEvent evt) {
			PropertyEditor source = (PropertyEditor) evt.getSource();

			Object theValue = source.getValue();

			if (source == addressEditor) {
				// An equal value means the change came from refresh, or nothing changed, so
				// returning here stops an endless write and refresh cycle. theValue must not be
				// null or this call throws.
				if (theValue.equals(addressValue)) {
					return;
				}

				addressValue = theValue;
				theChart.setAddress(index, (String) theValue);
				address.repaint();
			} else if (source == datatypeEditor) {
				if (theValue.equals(datatypeValue)) {
					return;
				}

				datatypeValue = theValue;
				theChart.setDatatype(index, ((Short) theValue).shortValue());
			} else if (source == penLabelEditor) {
				if (theValue.equals(penLabelValue)) {
					return;
				}

				penLabelValue = theValue;
				theChart.setPenLabel(index, (String) theValue);
			} else if (source == penColorEditor) {
				if (theValue.equals(penColorValue)) {
					return;
				}

				penColorValue = theValue;
				theChart.setPenColor(index, (Color) theValue);

				penColor.repaint();
			} else if (source == maxValueEditor) {
				if (theValue.equals(maxValueValue)) {
					return;
				}

				maxValueValue = theValue;
				theChart.setMaxValue(index, ((Float) theValue).floatValue());
			} else if (source == minValueEditor) {
				if (theValue.equals(minValueValue)) {
					return;
				}

				minValueValue = theValue;
				theChart.setMinValue(index, ((Float) theValue).floatValue());
			} else {
				System.out.println("Unknown Chart Pen property changed: " + source);
				return;
			}

			/*
			 * After property changes are processed, call PropertyChangeSupport
			 * of parent customizer class with a dummy "" propertyName and a
			 * null oldValue and newValue.
			 */

			owner.support.firePropertyChange("", null, null);

			// Re-reads the bean after the write, so any value the setter altered shows up in the
			// editors. Values the bean kept unchanged equal the cache and are skipped.
			refresh();

		} // propertyChange
	} // PenPanel


	/*
	 * Panel to display the names of the pen properties; the pen panels are
	 * added beside them.
	 */
	

	static class PenCard extends Panel {

		final Insets insets;
		private final ChartCustomizer owner;

		PenCard(ChartCustomizer owner) {
			this.owner = owner;
			insets = new Insets(4, 4, 4, 4);

			// Four columns are used: this label panel plus three pen panels.
			setLayout(new GridLayout(1, 3, 4, 4));

			Container labelPanel;

			// Label Panel is the panel that contains labels for properties
			labelPanel = new Panel();

			labelPanel.setLayout(new GridLayout(9, 1, 4, 4));

			labelPanel.add(new Label(BeanBoxStrings.getString("ADDRESS_PROP")));
			labelPanel.add(new Label(BeanBoxStrings.getString("DATATYPE_PROP")));
			labelPanel.add(new Label(BeanBoxStrings.getString("CHARTFOREGROUND_PROP")));
			labelPanel.add(new Label(BeanBoxStrings.getString("PEN_LABEL_PROP")));
			labelPanel.add(new Label(BeanBoxStrings.getString("MAXVALUE_PROP")));
			labelPanel.add(new Label(BeanBoxStrings.getString("MINVALUE_PROP")));

			/*
			 * Since the above properties are the only non string-tag property
			 * editors, add blank labels here to compensate for those property
			 * panels. The reason this is here is to make both PenCard TabInsets
			 * look identical based on this weird layout where the "strings" for
			 * the properties are already defined in the PenCard and the overall
			 * panel layout is contained in this PenPanel.
			 */
			labelPanel.add(new Label());
			labelPanel.add(new Label());
			labelPanel.add(new Label());

			// Add the labels to this panel
			add(labelPanel);
		} // PenCard Constructor

		/**
		 * Fixed 4-pixel padding on every side, returned in place of the default insets.
		 */
		public Insets getInsets() {
			return insets;
		} // getInsets

	} // PenCard


	

	/*
	 * Chart Property Panel panel - contains property editors for Chart bean
	 * properties other than ones found on the Pen tabs.
	 */

	static class GeneralCard extends Panel implements PropertyChangeListener {

		/**
		 * Both constraint objects are reused for every add, which works because GridBagLayout
		 * copies the constraints on each add. Only gridx, gridy and insets.right change between
		 * rows.
		 */
		final GridBagConstraints labelConstraints;

		final GridBagConstraints viewConstraints;

		final Insets insets;

		private Chart theChart;	// The Chart bean being edited

		private PropertyEditor backgrndEditor;
		private PropertyEditor _labelEditor;
		private PropertyEditor _labelColorEditor;
		private PropertyEditor _labelFontEditor;
		private PropertyEditor _majorDivEditor;
		private PropertyEditor _minorDivEditor;
		private PropertyEditor _scaleColorEditor;
		private PropertyEditor _scaleFontEditor;
		private PropertyEditor _scalePrecEditor;
		private PropertyEditor _maxScaleEditor;
		private PropertyEditor _minScaleEditor;
		private PropertyEditor _updateEditor;
		private PropertyEditor _timeScaleEditor;
		private PropertyEditor _chartColorEditor;
		private PropertyEditor _gridColorEditor;
		private PropertyEditor vertGridDivEditor;
		private PropertyEditor borderWidthEditor;
		private PropertyEditor borderColorEditor;

		private PropertyCanvas backgrnd;
		private PropertyText _label;
		private PropertyCanvas _labelColor;
		private PropertyCanvas _labelFont;
		private PropertyText _majorDiv;
		private PropertyText _minorDiv;
		private PropertyCanvas _scaleColor;
		private PropertyCanvas _scaleFont;
		private PropertyText _scalePrec;
		private PropertyText _maxScale;
		private PropertyText _minScale;
		private PropertyText _update;
		private PropertyText _timeScale;
		private PropertyCanvas _chartColor;
		private PropertyCanvas _gridColor;	
		private PropertyText vertGridDiv;
		private PropertyText borderWidth;
		private PropertyCanvas borderColor;		

						private final ChartCustomizer owner;
		GeneralCard(ChartCustomizer owner) {
			this.owner = owner;

			labelConstraints = new GridBagConstraints();
			viewConstraints = new GridBagConstraints();

			insets = new Insets(4, 4, 4, 4);
			
			// Each editor is a separate instance even when the type repeats, because
			// propertyChange matches on source identity.
			backgrndEditor = GdePropertyEditorManager.findEditor(Color.class);
			_labelEditor = GdePropertyEditorManager.findEditor(String.class);
			_labelColorEditor = GdePropertyEditorManager.findEditor(Color.class);
			_labelFontEditor = GdePropertyEditorManager.findEditor(Font.class);
			_majorDivEditor = GdePropertyEditorManager.findEditor(int.class);
			_minorDivEditor = GdePropertyEditorManager.findEditor(int.class);
			_scaleColorEditor = GdePropertyEditorManager.findEditor(Color.class);
			_scaleFontEditor = GdePropertyEditorManager.findEditor(Font.class);
			_scalePrecEditor = GdePropertyEditorManager.findEditor(int.class);
			_maxScaleEditor = GdePropertyEditorManager.findEditor(float.class);
			_minScaleEditor = GdePropertyEditorManager.findEditor(float.class);
			// The update interval is edited as a float of seconds, and propertyChange writes it
			// back as a float; ChartGui turns it into whole milliseconds.
			_updateEditor = GdePropertyEditorManager.findEditor(float.class);
			_timeScaleEditor = GdePropertyEditorManager.findEditor(int.class);
			_chartColorEditor = GdePropertyEditorManager.findEditor(Color.class);
			_gridColorEditor = GdePropertyEditorManager.findEditor(Color.class);	
			vertGridDivEditor = GdePropertyEditorManager.findEditor(int.class);
			borderWidthEditor = GdePropertyEditorManager.findEditor(int.class);
			borderColorEditor = GdePropertyEditorManager.findEditor(Color.class);

			backgrnd = new PropertyCanvas(backgrndEditor);
			_label = new PropertyText(_labelEditor);
			_labelColor = new PropertyCanvas(_labelColorEditor);
			_labelFont = new PropertyCanvas(_labelFontEditor);
			_majorDiv = new PropertyText(_majorDivEditor);
			_minorDiv = new PropertyText(_minorDivEditor);
			_scaleColor = new PropertyCanvas(_scaleColorEditor);
			_scaleFont = new PropertyCanvas(_scaleFontEditor);
			_scalePrec = new PropertyText(_scalePrecEditor);
			_maxScale = new PropertyText(_maxScaleEditor);
			_minScale = new PropertyText(_minScaleEditor);
			_update = new PropertyText(_updateEditor);
			_timeScale = new PropertyText(_timeScaleEditor);
			_chartColor = new PropertyCanvas(_chartColorEditor);		
			_gridColor = new PropertyCanvas(_gridColorEditor);
			vertGridDiv = new PropertyText(vertGridDivEditor);
			borderWidth = new PropertyText(borderWidthEditor);
			borderColor = new PropertyCanvas(borderColorEditor);			

			setLayout(new GridBagLayout());

			/*
			 * The following sets up the "first" label and property editor 
			 * panels with Factory Cast strings and property editors packed into them
			 * This will be the 1st column.
			 */

			labelConstraints.gridx = 0;
			labelConstraints.gridy = 0;
			labelConstraints.gridwidth = 1;
			labelConstraints.gridheight = 1;
			labelConstraints.anchor = GridBagConstraints.WEST;
			labelConstraints.fill = GridBagConstraints.HORIZONTAL;
			labelConstraints.insets.bottom = 4;

			viewConstraints.gridx = 1;
			viewConstraints.gridy = 0;
			viewConstraints.gridwidth = 1;
			viewConstraints.gridheight = 1;
			viewConstraints.weightx = 1.;
			viewConstraints.anchor = GridBagConstraints.WEST;
			viewConstraints.fill = GridBagConstraints.BOTH;
			viewConstraints.insets.bottom = 4;
			// The 16-pixel right inset separates the first editor column from the second label
			// column. It is reset to 0 for the last column.
			viewConstraints.insets.right = 16;

			add(new Label(BeanBoxStrings.getString("BACKGROUND_PROP")), labelConstraints);
			add(backgrnd, viewConstraints);

			viewConstraints.gridy++;
			labelConstraints.gridy++;

			add(new Label(BeanBoxStrings.getString("LABEL_PROP")), labelConstraints);
			add(_label, viewConstraints);

			viewConstraints.gridy++;
			labelConstraints.gridy++;

			add(new Label(BeanBoxStrings.getString("LABELCOLOR_PROP")), labelConstraints);
			add(_labelColor, viewConstraints);

			viewConstraints.gridy++;
			labelConstraints.gridy++;

			add(new Label(BeanBoxStrings.getString("LABELFONT_PROP")), labelConstraints);
			add(_labelFont, viewConstraints);

			viewConstraints.gridy++;
			labelConstraints.gridy++;

			add(new Label(BeanBoxStrings.getString("MAJORTICS_PROP")), labelConstraints);
			add(_majorDiv, viewConstraints);

			viewConstraints.gridy++;
			labelConstraints.gridy++;

			add(new Label(BeanBoxStrings.getString("MINORTICS_PROP")), labelConstraints);
			add(_minorDiv, viewConstraints);

			viewConstraints.gridy++;
			labelConstraints.gridy++;

			add(new Label(BeanBoxStrings.getString("SCALECOLOR_PROP")), labelConstraints);
			add(_scaleColor, viewConstraints);

			viewConstraints.gridy++;
			labelConstraints.gridy++;

			add(new Label(BeanBoxStrings.getString("SCALEFONT_PROP")), labelConstraints);
			add(_scaleFont, viewConstraints);

			viewConstraints.gridy++;
			labelConstraints.gridy++;

			add(new Label(BeanBoxStrings.getString("SCALEPRECISION_PROP")), labelConstraints);
			add(_scalePrec, viewConstraints);

			/*
			 * The following sets up the "second" label and property editor 
			 * panels with Factory Cast strings and property editors packed into them
			 * This will be in the 2nd column.
			 */

			labelConstraints.gridx = 2; // Add to right of label/view
			labelConstraints.gridy = 0;

			viewConstraints.gridx = 3;
			viewConstraints.gridy = 0;
			viewConstraints.insets.right = 0;

			add(new Label(BeanBoxStrings.getString("MAXIMUM_PROP")), labelConstraints);
			add(_maxScale, viewConstraints);

			viewConstraints.gridy++;
			labelConstraints.gridy++;

			add(new Label(BeanBoxStrings.getString("MINIMUM_PROP")), labelConstraints);
			add(_minScale, viewConstraints);

			viewConstraints.gridy++;
			labelConstraints.gridy++;

			add(new Label(BeanBoxStrings.getString("UPDATEINTERVAL_PROP")), labelConstraints);
			add(_update, viewConstraints);

			viewConstraints.gridy++;
			labelConstraints.gridy++;

			add(new Label(BeanBoxStrings.getString("TIMEDIVISIONS_PROP")), labelConstraints);
			add(_timeScale, viewConstraints);

			viewConstraints.gridy++;
			labelConstraints.gridy++;

			add(new Label(BeanBoxStrings.getString("CHARTBACKGROUND_PROP")), labelConstraints);
			add(_chartColor, viewConstraints);

			viewConstraints.gridy++;
			labelConstraints.gridy++;

			add(new Label(BeanBoxStrings.getString("GRIDCOLOR_PROP")), labelConstraints);
			add(_gridColor, viewConstraints);

			viewConstraints.gridy++;
			labelConstraints.gridy++;
		
			add(new Label(BeanBoxStrings.getString("GRIDDIVISIONS_PROP")), labelConstraints);
			add(vertGridDiv, viewConstraints);

			viewConstraints.gridy++;
			labelConstraints.gridy++;

			add(new Label(BeanBoxStrings.getString("BORDERWIDTH_PROP")), labelConstraints);
			add(borderWidth, viewConstraints);

			viewConstraints.gridy++;
			labelConstraints.gridy++;

			add(new Label(BeanBoxStrings.getString("BORDERCOLOR_PROP")), labelConstraints);
			add(borderColor, viewConstraints);

		} // GeneralCard constructor

		public Insets getInsets() {
			return insets;
		} // getInsets

		/**
		 * Only the canvas-based colour and font editors need the frame and host, since they can
		 * open dialogs. The text editors have no init.
		 */
		void init(Frame f, Container cc) {
			backgrnd.init(f, cc, BeanBoxStrings.getString("BACKGROUND_PROP"));
			_labelColor.init(f, cc, BeanBoxStrings.getString("LABELCOLOR_PROP"));
			_labelFont.init(f, cc, BeanBoxStrings.getString("LABELFONT_PROP"));
			_scaleColor.init(f, cc, BeanBoxStrings.getString("SCALECOLOR_PROP"));
			_scaleFont.init(f, cc, BeanBoxStrings.getString("SCALEFONT_PROP"));
			_chartColor.init(f, cc, BeanBoxStrings.getString("CHARTBACKGROUND_PROP"));
			_gridColor.init(f, cc, BeanBoxStrings.getString("GRIDCOLOR_PROP"));
			borderColor.init(f, cc, BeanBoxStrings.getString("BORDERCOLOR_PROP"));
		} // init

		/**
		 * The object must be both a Chart and a ChartGui, and a Component for getBackground.
		 * refresh runs before the listeners are attached, so the initial load is not written back.
		 */
		void setObject(Object o) {
			theChart = (Chart) o;

			refresh();

			/** Add a property change listener to each property of the Chart property cards.  */

			backgrndEditor.addPropertyChangeListener(this);
			_labelEditor.addPropertyChangeListener(this);
			_labelColorEditor.addPropertyChangeListener(this);
			_labelFontEditor.addPropertyChangeListener(this);
			_majorDivEditor.addPropertyChangeListener(this);
			_minorDivEditor.addPropertyChangeListener(this);
			_scaleColorEditor.addPropertyChangeListener(this);
			_scaleFontEditor.addPropertyChangeListener(this);
			_scalePrecEditor.addPropertyChangeListener(this);
			_maxScaleEditor.addPropertyChangeListener(this);
			_minScaleEditor.addPropertyChangeListener(this);
			_updateEditor.addPropertyChangeListener(this);
			_timeScaleEditor.addPropertyChangeListener(this);
			_chartColorEditor.addPropertyChangeListener(this);
			_gridColorEditor.addPropertyChangeListener(this);
			vertGridDivEditor.addPropertyChangeListener(this);
			borderWidthEditor.addPropertyChangeListener(this);
			borderColorEditor.addPropertyChangeListener(this);

		} // setObject

		/**
		 * Same cache-compare scheme as PenPanel.refresh. An editor is updated only when the bean's
		 * value differs from the last one seen. A null colour, font or label leaves the editor
		 * untouched.
		 */
		void refresh() {
			// Background
			Color colorTemp = theChart.getBackground();
			if (colorTemp != null && !colorTemp.equals(backgrndValue)) {
				backgrndValue = colorTemp;

				backgrndEditor.setValue(backgrndValue);
				backgrnd.repaint();
			}
			// Label
			String strTemp = theChart.getLabel();
			if (strTemp != null && !strTemp.equals(labelValue)) {
				labelValue = strTemp;

				_labelEditor.setValue(labelValue);
				_label.repaint();
			}

			// Label Color
			colorTemp = theChart.getLabelColor();
			if (colorTemp != null && !colorTemp.equals(labelColorValue)) {
				labelColorValue = colorTemp;

				_labelColorEditor.setValue(labelColorValue);
				_labelColor.repaint();
			}

			// Label Font

			Font fontTemp = theChart.getLabelFont();
			if (fontTemp != null && !fontTemp.equals(labelFontValue)) {
				labelFontValue = fontTemp;

				_labelFontEditor.setValue(labelFontValue);
				_labelFont.repaint();
			}

			// Major Tics

			Integer valTemp = new Integer(theChart.getMajorTics());
			if (valTemp != null && !valTemp.equals(majorDivValue)) {
				majorDivValue = valTemp;
				
				_majorDivEditor.setValue(majorDivValue);
				_majorDiv.repaint();

			}

			// Minor Tics
			valTemp = new Integer(theChart.getMinorTics());
			if (valTemp != null && !valTemp.equals(minorDivValue)) {
				minorDivValue = valTemp;

				_minorDivEditor.setValue(minorDivValue);
				_minorDiv.repaint();
			}

			// Scale Color

			colorTemp = theChart.getScaleColor();

			if (colorTemp != null && !colorTemp.equals(scaleColorValue)) {
				scaleColorValue = colorTemp;

				_scaleColorEditor.setValue(scaleColorValue);
				_scaleColor.repaint();
			}

			// Scale Font

			fontTemp = theChart.getScaleFont();

			if (fontTemp != null && !fontTemp.equals(scaleFontValue)) {
				scaleFontValue = fontTemp;

				_scaleFontEditor.setValue(scaleFontValue);
				_scaleFont.repaint();
			}

			// Scale Precision

			valTemp = new Integer(theChart.getPrecision());

			if (valTemp != null && !valTemp.equals(scalePrecValue)) {
				scalePrecValue = valTemp;

				_scalePrecEditor.setValue(scalePrecValue);
				_scalePrec.repaint();
			}

			// Maximum Scale

			Float fltTemp = new Float(theChart.getMaximum());

			if (fltTemp != null && !fltTemp.equals(maxScaleValue)) {
				maxScaleValue = fltTemp;

				_maxScaleEditor.setValue(maxScaleValue);
				_maxScale.repaint();
			}

			// Minimum Scale

			fltTemp = new Float(theChart.getMinimum());

			if (fltTemp != null && !fltTemp.equals(minScaleValue)) {
				minScaleValue = fltTemp;

				_minScaleEditor.setValue(minScaleValue);
				_minScale.repaint();
			}

			// Update Interval
			fltTemp = new Float(theChart.getUpdateInterval());

			if (fltTemp != null && !fltTemp.equals(updateValue)) {
				updateValue = fltTemp;

				_updateEditor.setValue(updateValue);
				_update.repaint();
			}

			// Time Divisions

			valTemp = new Integer(theChart.getTimeDivisions());

			if (valTemp != null && !valTemp.equals(timeScaleValue)) {
				timeScaleValue = valTemp;

				_timeScaleEditor.setValue(timeScaleValue);
				_timeScale.repaint();
			}

			// Chart Background

			colorTemp = theChart.getChartBackground();

			if (colorTemp != null && !colorTemp.equals(chartColorValue)) {
				chartColorValue = colorTemp;

				_chartColorEditor.setValue(chartColorValue);
				_chartColor.repaint();
			}

			// Grid Color

			colorTemp = theChart.getGridColor();

			if (colorTemp != null && !colorTemp.equals(gridColorValue)) {
				gridColorValue = colorTemp;

				_gridColorEditor.setValue(gridColorValue);
				_gridColor.repaint();
			}

			// Vertical Grid Divisions

			valTemp = new Integer(theChart.getGridDivisions());

			if (valTemp != null && !valTemp.equals(vertGridDivValue)) {
				vertGridDivValue = valTemp;

				vertGridDivEditor.setValue(vertGridDivValue);
				vertGridDiv.repaint();
			}

			// Border Width
			valTemp = new Integer(theChart.getBorderWidth());

			if (valTemp != null && !valTemp.equals(borderWidthValue)) {
				borderWidthValue = valTemp;

				borderWidthEditor.setValue(borderWidthValue);
				borderWidth.repaint();
			}

			// Border Color

			colorTemp = theChart.getBorderColor();

			if (colorTemp != null && !colorTemp.equals(borderColorValue)) {
				borderColorValue = colorTemp;

				borderColorEditor.setValue(borderColorValue);
				borderColor.repaint();
			}

		} // refresh

		//	Keep values of each property in temporary object so that only select property refreshes
		// are done
		private Object backgrndValue;
		private Object labelValue;
		private Object labelColorValue;
		private Object labelFontValue;
		private Object majorDivValue;
		private Object minorDivValue;
		private Object scaleColorValue;
		private Object scaleFontValue;
		private Object scalePrecValue;
		private Object maxScaleValue;
		private Object minScaleValue;
		private Object updateValue;
		private Object timeScaleValue;
		private Object chartColorValue;
		private Object gridColorValue;
		private Object vertGridDivValue;
		private Object borderWidthValue;
		private Object borderColorValue;

		public void propertyChange(PropertyChangeEvent evt) {
			PropertyEditor source = (PropertyEditor) evt.getSource();

			Object theValue = source.getValue();

			if (source == backgrndEditor) {
				// Returns early for values set by refresh, or for no change. A null editor value
				// would throw here.
				if (theValue.equals(backgrndValue)) {
					return;
				}

				backgrndValue = theValue;
				theChart.setBackground((Color) theValue);
				backgrnd.repaint();
			} else if (source == _labelEditor) {
				if (theValue.equals(labelValue)) {
					return;
				}

				labelValue = theValue;
				theChart.setLabel((String) theValue);
			} else if (source == _labelColorEditor) {
				if (theValue.equals(labelColorValue)) {
					return;
				}

				labelColorValue = theValue;
				theChart.setLabelColor((Color) theValue);
				_labelColor.repaint();
			} else if (source == _labelFontEditor) {
				if (theValue.equals(labelFontValue)) {
					return;
				}

				labelFontValue = theValue;
				theChart.setLabelFont((Font) theValue);
				_labelFont.repaint();
			} else if (source == _majorDivEditor) {
				if (theValue.equals(majorDivValue)) {
					return;
				}

				majorDivValue = theValue;
				theChart.setMajorTics(((Integer) theValue).intValue());
			} else if (source == _minorDivEditor) {
				if (theValue.equals(minorDivValue)) {
					return;
				}

				minorDivValue = theValue;
				theChart.setMinorTics(((Integer) theValue).intValue());
			} else if (source == _scaleColorEditor) {
				if (theValue.equals(scaleColorValue)) {
					return;
				}

				scaleColorValue = theValue;
				theChart.setScaleColor((Color) theValue);
				_scaleColor.repaint();
			} else if (source == _scaleFontEditor) {
				if (theValue.equals(scaleFontValue)) {
					return;
				}

				scaleFontValue = theValue;
				theChart.setScaleFont((Font) theValue);
				_scaleFont.repaint();
			} else if (source == _scalePrecEditor) {
				if (theValue.equals(scalePrecValue)) {
					return;
				}

				scalePrecValue = theValue;
				theChart.setPrecision(((Integer) theValue).intValue());
			} else if (source == _maxScaleEditor) {
				if (theValue.equals(maxScaleValue)) {
					return;
				}

				maxScaleValue = theValue;
				// The Float is cut to an int before it is stored. For example, 99.7 is stored as
				// 99, and the refresh that follows shows 99.0 in the editor.
				theChart.setMaximum(((Float) theValue).intValue());
			} else if (source == _minScaleEditor) {
				if (theValue.equals(minScaleValue)) {
					return;
				}

				minScaleValue = theValue;
				// Same truncation as the maximum: -0.5 is stored as 0.
				theChart.setMinimum(((Float) theValue).intValue());
			} else if (source == _updateEditor) {
				if (theValue.equals(updateValue)) {
					return;
				}

				updateValue = theValue;
				theChart.setUpdateInterval(((Float) theValue).floatValue());
			} else if (source == _timeScaleEditor) {
				if (theValue.equals(timeScaleValue)) {
					return;
				}

				timeScaleValue = theValue;
				theChart.setTimeDivisions(((Integer) theValue).intValue());
			} else if (source == _chartColorEditor) {
				if (theValue.equals(chartColorValue)) {
					return;
				}

				chartColorValue = theValue;
				theChart.setChartBackground((Color) theValue);
				_chartColor.repaint();
			} else if (source == _gridColorEditor) {
				if (theValue.equals(gridColorValue)) {
					return;
				}

				gridColorValue = theValue;
				theChart.setGridColor((Color) theValue);
				_gridColor.repaint();
			} else if (source == vertGridDivEditor) {
				if (theValue.equals(vertGridDivValue)) {
					return;
				}
	
				vertGridDivValue = theValue;
				theChart.setGridDivisions(((Integer) theValue).intValue());
			} else if (source == borderWidthEditor) {
				if (theValue.equals(borderWidthValue)) {
					return;
				}

				borderWidthValue = theValue;
				theChart.setBorderWidth(((Integer) theValue).intValue());
			} else if (source == borderColorEditor) {
				if (theValue.equals(borderColorValue)) {
					return;
				}

				borderColorValue = theValue;
				theChart.setBorderColor((Color) theValue);
				borderColor.repaint();
			} else {
				System.out.println("Unknown Chart property changed: " + source);
				return;
			}

			/**
			 * After property changes are processed, call PropertyChangeSupport
			 * of parent customizer class with a dummy "" propertyName and a
			 * null oldValue and newValue.
			 */

			owner.support.firePropertyChange("",
									null,
									null);

			// Re-syncs every editor with the bean, so a value the setter altered, such as a
			// truncated float, replaces what was typed.
			refresh();

		} // propertyChange	

	} // GeneralCard	
	
} // ChartCustomizer
