/*
 * Builds the JavaBeans property descriptors that describe a family of widget beans. Each static
 * method creates a fixed, ordered group of PropertyDescriptors on the given bean class, gives each
 * a localized display name from BeanBoxStrings, attaches a custom property editor where one is
 * needed, and appends it to the caller's Vector. A caller builds a bean's full list by calling
 * several groups in turn against one vector, which is the only state shared between calls; nothing
 * is cleared, reordered or checked for repeats. getLimitProperties runs getMeterLimitProperties
 * first, and getHBarProperties finishes with getBarProperties. Each descriptor looks up its
 * accessor methods by name. If a lookup fails, an IntrospectionException is printed and the rest
 * of that group is skipped, while descriptors already appended stay in the vector and the caller
 * sees no error.
 */
package com.prinofen.widgets;

import com.prinofen.factorycast.AddressEditor;
import com.prinofen.factorycast.DatatypeEditor;

import java.beans.Beans;
import java.beans.FeatureDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.Vector;

/**
 * PropertyDescriptorGuiFactory
 * Builds the property descriptors for the widget beans and adds them to the given vector.
 * 
 */
class PropertyDescriptorGuiFactory {

	/**
	 * The one-argument constructor needs isBackground or getBackground, plus setBackground, on
	 * beanClass. If either is missing, the exception is printed and the vector is left unchanged.
	 * Only IntrospectionException is caught, so a null vector fails with an uncaught exception
	 * instead.
	 */
	static void getBackgroundProperties(Class beanClass, Vector properties) {
		try {
			PropertyDescriptor p =
				new PropertyDescriptor("background", beanClass);
			// getGenericProperties uses the same BACKGROUND_PROP key for its own "background"
			// descriptor. Vector keeps duplicates, so calling both methods for one bean appends
			// two descriptors with this name.
			p.setDisplayName(BeanBoxStrings.getString("BACKGROUND_PROP"));
			properties.addElement(p);
		} catch (IntrospectionException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Appends the width and then the color. Both share one try, so if borderWidth cannot be
	 * resolved, borderColor is never attempted.
	 */
	static void getBorderProperties(Class beanClass, Vector properties) {
		try {
			PropertyDescriptor p =
				new PropertyDescriptor("borderWidth", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("BORDERWIDTH_PROP"));
			properties.addElement(p);

			p = new PropertyDescriptor("borderColor", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("BORDERCOLOR_PROP"));
			properties.addElement(p);
		} catch (IntrospectionException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Adds the same three label descriptors, with the same keys, that getGenericProperties adds
	 * after its datatype descriptor. It appends label, labelColor and labelFont in that order and
	 * stops at the first one whose accessors are missing.
	 */
	static void getLabelProperties(Class beanClass, Vector properties) {
		try {
			PropertyDescriptor p =
				new PropertyDescriptor("label", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("LABEL_PROP"));
			properties.addElement(p);

			p = new PropertyDescriptor("labelColor", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("LABELCOLOR_PROP"));
			properties.addElement(p);
			
			p = new PropertyDescriptor("labelFont", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("LABELFONT_PROP"));
			properties.addElement(p);
		} catch (IntrospectionException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Maximum is appended before minimum. A bean lacking a maximum accessor therefore gets neither
	 * descriptor, while one lacking only minimum keeps maximum.
	 */
	static void getEURangeProperties(Class beanClass, Vector properties) {
		try {
			PropertyDescriptor p =
				new PropertyDescriptor("maximum", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("MAXIMUM_PROP"));
			properties.addElement(p);

			p = new PropertyDescriptor("minimum", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("MINIMUM_PROP"));
			properties.addElement(p);
		} catch (IntrospectionException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Appends five descriptors. The property named "precision" gets the SCALEPRECISION_PROP label
	 * here, but getDisplayProperties labels the same name with VALUEPRECISION_PROP, so its label
	 * depends on which group added it.
	 */
	static void getNumericScaleProperties(Class beanClass, Vector properties) {
		try {
			PropertyDescriptor p =
				new PropertyDescriptor("majorTics", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("MAJORTICS_PROP"));
			properties.addElement(p);
			
			p = new PropertyDescriptor("minorTics", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("MINORTICS_PROP"));
			properties.addElement(p);

			p = new PropertyDescriptor("scaleColor", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("SCALECOLOR_PROP"));
			properties.addElement(p);

			p = new PropertyDescriptor("scaleFont", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("SCALEFONT_PROP"));
			properties.addElement(p);

			p = new PropertyDescriptor("precision", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("SCALEPRECISION_PROP"));
			properties.addElement(p);	
		} catch (IntrospectionException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Shares scaleColor and scaleFont, with the same keys, with getNumericScaleProperties. It puts
	 * scaleVisible in place of the tick and precision descriptors, giving three in all when every
	 * accessor resolves.
	 */
	static void getListScaleProperties(Class beanClass, Vector properties) {
		try {
			PropertyDescriptor p =
				new PropertyDescriptor("scaleVisible", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("SCALEVISIBLE_PROP"));
			properties.addElement(p);
			
			p = new PropertyDescriptor("scaleColor", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("SCALECOLOR_PROP"));
			properties.addElement(p);

			p = new PropertyDescriptor("scaleFont", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("SCALEFONT_PROP"));
			properties.addElement(p);
		} catch (IntrospectionException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The meter limits are added first and handle their own exception. A failure inside them still
	 * lets deadband be attempted here. With every accessor present, the vector gains nine
	 * descriptors: the eight limit and color pairs, then deadband.
	 */
	static void getLimitProperties(Class beanClass, Vector properties) {
		getMeterLimitProperties(beanClass, properties);

		try {
			PropertyDescriptor p =
				new PropertyDescriptor("deadband", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("DEADBAND_PROP"));
			properties.addElement(p);
		} catch (IntrospectionException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Covers four bands in the order HiHi, Hi, Lo, LoLo, each as a limit followed by its color,
	 * for eight descriptors. For example, if colorHi has no setter, the vector receives limitHiHi,
	 * colorHiHi and limitHi, then the trace is printed and both Lo bands are skipped.
	 */
	static void getMeterLimitProperties(Class beanClass, Vector properties) {
		try {
			PropertyDescriptor p;
			p = new PropertyDescriptor("limitHiHi", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("LIMITHIHI_PROP"));
			properties.addElement(p);
			p = new PropertyDescriptor("colorHiHi", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("COLORHIHI_PROP"));
			properties.addElement(p);
			
			p = new PropertyDescriptor("limitHi", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("LIMITHI_PROP"));
			properties.addElement(p);
			p = new PropertyDescriptor("colorHi", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("COLORHI_PROP"));
			properties.addElement(p);
			
			p = new PropertyDescriptor("limitLo", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("LIMITLO_PROP"));
			properties.addElement(p);
			p = new PropertyDescriptor("colorLo", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("COLORLO_PROP"));
			properties.addElement(p);
			
			p = new PropertyDescriptor("limitLoLo", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("LIMITLOLO_PROP"));
			properties.addElement(p);
			p = new PropertyDescriptor("colorLoLo", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("COLORLOLO_PROP"));
			properties.addElement(p);		
		} catch (IntrospectionException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Appends eleven descriptors: off word, background, foreground and font, then the same four
	 * for the on state, then flashInterval, shape and inputInverted. A missing accessor anywhere
	 * cuts off everything after it in this list.
	 */
	static void getIndicatorProperties(Class beanClass, Vector properties) {
		try {
			PropertyDescriptor p = new PropertyDescriptor("offWord", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("OFF_WORD_PROP"));
			properties.addElement(p);
			p = new PropertyDescriptor("offWordBackground", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("OFF_BACKGROUND_PROP"));
			properties.addElement(p);
			p = new PropertyDescriptor("offWordForeground", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("OFF_FOREGROUND_PROP"));
			properties.addElement(p);
			p = new PropertyDescriptor("offWordFont", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("OFF_FONT_PROP"));
			properties.addElement(p);

			p = new PropertyDescriptor("onWord", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("ON_WORD_PROP"));
			properties.addElement(p);
			p = new PropertyDescriptor("onWordBackground", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("ON_BACKGROUND_PROP"));
			properties.addElement(p);
			p = new PropertyDescriptor("onWordForeground", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("ON_FOREGROUND_PROP"));
			properties.addElement(p);
			p = new PropertyDescriptor("onWordFont", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("ON_FONT_PROP"));
			properties.addElement(p);

			p = new PropertyDescriptor("flashInterval", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("FLASHING_PROP"));
			properties.addElement(p);

			p =	new PropertyDescriptor("shape", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("SHAPE_PROP"));
			// Only the shape descriptor gets a custom editor in this group. The remaining ten use
			// whatever editor the bean tools choose for their property type.
			p.setPropertyEditorClass(IndicatorShapeEditor.class);
			properties.addElement(p);
			
			p =	new PropertyDescriptor("inputInverted", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("INVERTED_PROP"));
			properties.addElement(p);
		} catch (IntrospectionException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Orders each state as foreground, word, font and bitmap, off before on, then flashInterval
	 * and inputInverted, for ten descriptors in all. Unlike getIndicatorProperties it has no word
	 * background and no shape. The bitmap names start with a capital letter and are used as
	 * written, so the bean's accessors must be spelled to match them.
	 */
	static void getExtIndicatorProperties(Class beanClass, Vector properties) {
	
			// The descriptor variable is declared outside the try but is never read after the
			// catch. Each descriptor is stored in the vector before the variable is reused.
			PropertyDescriptor p = null ;
		try {
			p = new PropertyDescriptor("offWordForeground", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("OFF_FOREGROUND_PROP"));
			properties.addElement(p);
			
			p = new PropertyDescriptor("offWord", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("OFF_WORD_PROP"));
			properties.addElement(p);
			
			p = new PropertyDescriptor("offWordFont", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("OFF_FONT_PROP"));
			properties.addElement(p);
			
			p =	new PropertyDescriptor("OffBitmap", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("OFFBITMAP_CHOICES_PROP"));
			// The loader class becomes the editor for the bitmap property and is named on the
			// descriptor as a class. An editor instance is only created if a tool asks the
			// descriptor for one.
			p.setPropertyEditorClass(ExtIndicatorLightLoader.class);
			properties.addElement(p);
							
			p = new PropertyDescriptor("onWordForeground", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("ON_FOREGROUND_PROP"));
			properties.addElement(p);
			
			p = new PropertyDescriptor("onWord", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("ON_WORD_PROP"));
			properties.addElement(p);
			
			p = new PropertyDescriptor("onWordFont", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("ON_FONT_PROP"));
			properties.addElement(p);
			
			p =	new PropertyDescriptor("OnBitmap", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("ONBITMAP_CHOICES_PROP"));
			// The same loader class serves the off and on bitmaps.
			p.setPropertyEditorClass(ExtIndicatorLightLoader.class);
			properties.addElement(p);
				
			p = new PropertyDescriptor("flashInterval", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("FLASHING_PROP"));
			properties.addElement(p);
			
			p =	new PropertyDescriptor("inputInverted", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("INVERTED_PROP"));
			properties.addElement(p);
	
		} catch (IntrospectionException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Adds the same ten descriptors, with the same keys and order, as getExtIndicatorProperties.
	 * The only difference is that both bitmap descriptors use ExtValveLoader as their editor.
	 */
	static void getExtValveProperties(Class beanClass, Vector properties) {
	
		PropertyDescriptor p = null ;
		try {
			p = new PropertyDescriptor("offWordForeground", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("OFF_FOREGROUND_PROP"));
			properties.addElement(p);
		
			p = new PropertyDescriptor("offWord", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("OFF_WORD_PROP"));
			properties.addElement(p);
		
			p = new PropertyDescriptor("offWordFont", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("OFF_FONT_PROP"));
			properties.addElement(p);
		
			p =	new PropertyDescriptor("OffBitmap", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("OFFBITMAP_CHOICES_PROP"));
			p.setPropertyEditorClass(ExtValveLoader.class);
			properties.addElement(p);
						
			p = new PropertyDescriptor("onWordForeground", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("ON_FOREGROUND_PROP"));
			properties.addElement(p);
		
			p = new PropertyDescriptor("onWord", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("ON_WORD_PROP"));
			properties.addElement(p);
		
			p = new PropertyDescriptor("onWordFont", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("ON_FONT_PROP"));
			properties.addElement(p);
		
			p =	new PropertyDescriptor("OnBitmap", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("ONBITMAP_CHOICES_PROP"));
			p.setPropertyEditorClass(ExtValveLoader.class);
			properties.addElement(p);
			
			p = new PropertyDescriptor("flashInterval", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("FLASHING_PROP"));
			properties.addElement(p);
		
			p =	new PropertyDescriptor("inputInverted", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("INVERTED_PROP"));
			properties.addElement(p);
	
		} catch (IntrospectionException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same off and on sequence as the other extended widgets, with ExtPipeLoader on both bitmaps.
	 * It stops after OnBitmap, so at most eight descriptors are added and there is no
	 * flashInterval or inputInverted.
	 */
	static void getExtPipeProperties(Class beanClass, Vector properties) {
	
		PropertyDescriptor p = null ;
		try {
			p = new PropertyDescriptor("offWordForeground", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("OFF_FOREGROUND_PROP"));
			properties.addElement(p);
		
			p = new PropertyDescriptor("offWord", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("OFF_WORD_PROP"));
			properties.addElement(p);
		
			p = new PropertyDescriptor("offWordFont", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("OFF_FONT_PROP"));
			properties.addElement(p);
		
			p =	new PropertyDescriptor("OffBitmap", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("OFFBITMAP_CHOICES_PROP"));
			p.setPropertyEditorClass(ExtPipeLoader.class);
			properties.addElement(p);

			p = new PropertyDescriptor("onWordForeground", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("ON_FOREGROUND_PROP"));
			properties.addElement(p);
		
			p = new PropertyDescriptor("onWord", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("ON_WORD_PROP"));
			properties.addElement(p);
		
			p = new PropertyDescriptor("onWordFont", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("ON_FONT_PROP"));
			properties.addElement(p);
		
			p =	new PropertyDescriptor("OnBitmap", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("ONBITMAP_CHOICES_PROP"));
			p.setPropertyEditorClass(ExtPipeLoader.class);
			properties.addElement(p);
		
		} catch (IntrospectionException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * This adds a third, default state after off and on. All three bitmap descriptors share
	 * ExtMotorLoader.
	 */
	static void getExtMotorProperties(Class beanClass, Vector properties) {

		// Adds twelve descriptors when all resolve: four for the off state, four for the on state,
		// then four for the default state.
		PropertyDescriptor p = null ;
		try {
			p = new PropertyDescriptor("offWordForeground", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("OFF_FOREGROUND_PROP"));
			properties.addElement(p);

			p = new PropertyDescriptor("offWord", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("OFF_WORD_PROP"));
			properties.addElement(p);

			p = new PropertyDescriptor("offWordFont", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("OFF_FONT_PROP"));
			properties.addElement(p);

			p =	new PropertyDescriptor("OffBitmap", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("OFFBITMAP_CHOICES_PROP"));
			p.setPropertyEditorClass(ExtMotorLoader.class);
			properties.addElement(p);

			p = new PropertyDescriptor("onWordForeground", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("ON_FOREGROUND_PROP"));
			properties.addElement(p);

			p = new PropertyDescriptor("onWord", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("ON_WORD_PROP"));
			properties.addElement(p);

			p = new PropertyDescriptor("onWordFont", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("ON_FONT_PROP"));
			properties.addElement(p);

			p =	new PropertyDescriptor("OnBitmap", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("ONBITMAP_CHOICES_PROP"));
			p.setPropertyEditorClass(ExtMotorLoader.class);
			properties.addElement(p);

			// The default state is appended after the on state's bitmap and uses the same
			// foreground, word, font, bitmap pattern. Its display names come from the DEFAULT_
			// keys.
			p = new PropertyDescriptor("defaultWordForeground", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("DEFAULT_FOREGROUND_PROP"));
			properties.addElement(p);

			p = new PropertyDescriptor("defaultWord", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("DEFAULT_WORD_PROP"));
			properties.addElement(p);

			p = new PropertyDescriptor("defaultWordFont", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("DEFAULT_FONT_PROP"));
			properties.addElement(p);

			// The property name is used exactly as written, so the bean needs accessors spelled
			// the same way. If they are missing, this last descriptor is the only one lost,
			// because nothing follows it in the try.
			p =	new PropertyDescriptor("DefautBitmap", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("DEFAULTBITMAP_CHOICES_PROP"));
			p.setPropertyEditorClass(ExtMotorLoader.class);
			properties.addElement(p);

		} catch (IntrospectionException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * SelectorChoicesEditor is loaded on first call. A missing class raises
	 * NoClassDefFoundError, not a printed trace.
	 */
	static void getSelectorProperties(Class beanClass, Vector properties) {
		// Adds a single descriptor. The same property name, "choices", is also built by
		// getMessageProperties and getGenericProperties, each with a different display key and, in
		// the generic case, a different label.
		try {
			PropertyDescriptor p =
				new PropertyDescriptor("choices", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("SELECTOR_CHOICES_PROP"));
			p.setPropertyEditorClass(SelectorChoicesEditor.class);
			properties.addElement(p);
		} catch (IntrospectionException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds degSweep and then knobColor.
	 */
	static void getRotarySelectorProperties(Class beanClass, Vector properties) {
		try {
			PropertyDescriptor p =
				new PropertyDescriptor("degSweep", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("DEGSWEEP_PROP"));
			properties.addElement(p);

			p = new PropertyDescriptor("knobColor", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("KNOBCOLOR_PROP"));
			properties.addElement(p);
		} catch (IntrospectionException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Adds the same two descriptors as getRotarySelectorProperties, with dialColor placed between
	 * them, for three in order.
	 */
	static void getRotarySliderProperties(Class beanClass, Vector properties) {
		try {
			PropertyDescriptor p =
				new PropertyDescriptor("degSweep", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("DEGSWEEP_PROP"));
			properties.addElement(p);

			p = new PropertyDescriptor("dialColor", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("DIALCOLOR_PROP"));
			properties.addElement(p);

			p = new PropertyDescriptor("knobColor", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("KNOBCOLOR_PROP"));
			properties.addElement(p);
		} catch (IntrospectionException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Appends label, background, foreground and font, in that order, for a plain button.
	 */
	static void getButtonProperties(Class beanClass, Vector properties) {
		try {
			PropertyDescriptor p =
				new PropertyDescriptor("buttonLabel", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("BTNLABEL_PROP"));
			properties.addElement(p);

			p = new PropertyDescriptor("buttonBackground", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("BTNBACKGROUND_PROP"));
			properties.addElement(p);

			p = new PropertyDescriptor("buttonForeground", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("BTNFOREGROUND_PROP"));
			properties.addElement(p);

			p = new PropertyDescriptor("buttonFont", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("BTNFONT_PROP"));
			properties.addElement(p);
		} catch (IntrospectionException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Leaves out buttonBackground, compared with getButtonProperties. After the label, foreground
	 * and font it adds off and on bitmaps, both edited by ExtPushButtonLoader, for five
	 * descriptors.
	 */
	static void getExtButtonProperties(Class beanClass, Vector properties) {

		PropertyDescriptor p = null ;
		try {
			p = new PropertyDescriptor("buttonLabel", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("BTNLABEL_PROP"));
			properties.addElement(p);

			p = new PropertyDescriptor("buttonForeground", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("BTNFOREGROUND_PROP"));
			properties.addElement(p);

			p = new PropertyDescriptor("buttonFont", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("BTNFONT_PROP"));
			properties.addElement(p);
			
			p =	new PropertyDescriptor("OffBitmap", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("OFFBITMAP_CHOICES_PROP"));
			p.setPropertyEditorClass(ExtPushButtonLoader.class);
			properties.addElement(p);
					
			p =	new PropertyDescriptor("OnBitmap", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("ONBITMAP_CHOICES_PROP"));
			p.setPropertyEditorClass(ExtPushButtonLoader.class);
			properties.addElement(p);
					
		} catch (IntrospectionException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * MessageChoicesEditor also edits the "choices" descriptor of getGenericProperties.
	 */
	static void getMessageProperties(Class beanClass, Vector properties) {
		// The choices descriptor comes first, so if its accessors are missing, none of the three
		// message style descriptors are added.
		try {
			PropertyDescriptor p =
				new PropertyDescriptor("choices", beanClass);
			p.setDisplayName(
				BeanBoxStrings.getString("MESSAGE_CHOICES_PROP"));
			p.setPropertyEditorClass(MessageChoicesEditor.class);
			properties.addElement(p);

			p = new PropertyDescriptor("messageBackground", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("MSGBACKGROUND_PROP"));
			properties.addElement(p);

			p = new PropertyDescriptor("messageForeground", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("MSGFOREGROUND_PROP"));
			properties.addElement(p);

			p = new PropertyDescriptor("messageFont", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("MSGFONT_PROP"));
			properties.addElement(p);
		} catch (IntrospectionException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Appends six descriptors: format, with FormatEditor, then precision, the value background,
	 * foreground and font, and units. The precision label here uses VALUEPRECISION_PROP, not the
	 * scale key.
	 */
	static void getDisplayProperties(Class beanClass, Vector properties) {
		try {
			PropertyDescriptor p =
				new PropertyDescriptor("format", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("FORMAT_PROP"));
			p.setPropertyEditorClass(FormatEditor.class);
			properties.addElement(p);
	
			p = new PropertyDescriptor("precision", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("VALUEPRECISION_PROP"));
			properties.addElement(p);

			p = new PropertyDescriptor("valueBackground", beanClass);
			p.setDisplayName(
				BeanBoxStrings.getString("VALUEBACKGROUND_PROP"));
			properties.addElement(p);

			p = new PropertyDescriptor("valueForeground", beanClass);
			p.setDisplayName(
				BeanBoxStrings.getString("VALUEFOREGROUND_PROP"));
			properties.addElement(p);

			p = new PropertyDescriptor("valueFont", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("VALUEFONT_PROP"));
			properties.addElement(p);

			p = new PropertyDescriptor("units", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("UNITS_PROP"));
			properties.addElement(p);
		} catch (IntrospectionException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * PointerTypeEditor is shared with getExtMeterProperties.
	 */
	static void getMeterProperties(Class beanClass, Vector properties) {
		// Appends degSweep, pointerType, pointerColor and dialColor, in that order. Only
		// pointerType gets a custom editor.
		try {
			PropertyDescriptor p =
				new PropertyDescriptor("degSweep", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("DEGSWEEP_PROP"));
			properties.addElement(p);

			p = new PropertyDescriptor("pointerType", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("POINTERTYPE_PROP"));
			p.setPropertyEditorClass(PointerTypeEditor.class);
			properties.addElement(p);

			p = new PropertyDescriptor("pointerColor", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("POINTERCOLOR_PROP"));
			properties.addElement(p);

			p = new PropertyDescriptor("dialColor", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("DIALCOLOR_PROP"));
			properties.addElement(p);
		} catch (IntrospectionException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The bitmap descriptor comes first, and introspection needs getBitmap and setBitmap. The
	 * pointerType editor is the one getMeterProperties uses.
	 */
	static void getExtMeterProperties(Class beanClass, Vector properties) {

		// Adds four descriptors and has no dialColor, compared with getMeterProperties. Because
		// Bitmap is first, a bean without those accessors gets none of the four.
		PropertyDescriptor p = null ;
		try {
			p = new PropertyDescriptor("Bitmap", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("BITMAP_CHOICES_PROP"));
			p.setPropertyEditorClass(ExtMeterLoader.class);
			properties.addElement(p);

			p = new PropertyDescriptor("degSweep", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("DEGSWEEP_PROP"));
			properties.addElement(p);

			p = new PropertyDescriptor("pointerType", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("POINTERTYPE_PROP"));
			p.setPropertyEditorClass(PointerTypeEditor.class);
			properties.addElement(p);

			p = new PropertyDescriptor("pointerColor", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("POINTERCOLOR_PROP"));
			properties.addElement(p);
		} catch (IntrospectionException e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * The two value descriptors are handled in their own try. getBarProperties is then called
	 * outside it, so the bar colors are still attempted if valueVisible or valueFont fails. With
	 * every accessor present the order is valueVisible, valueFont, barBackground, barForeground.
	 */
	static void getHBarProperties(Class beanClass, Vector properties) {
		try {
			PropertyDescriptor p =
				new PropertyDescriptor("valueVisible", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("VALUEVISIBLE_PROP"));
			properties.addElement(p);

			p = new PropertyDescriptor("valueFont", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("VALUEFONT_PROP"));
			properties.addElement(p);
		} catch (IntrospectionException e) {
			e.printStackTrace();
		}
		// Runs after the catch, which is what makes the bar descriptors independent of the value
		// descriptors above.
		getBarProperties(beanClass, properties);
	}

	/**
	 * Adds barBackground and then barForeground. It is also reached through getHBarProperties.
	 */
	static void getBarProperties(Class beanClass, Vector properties) {
		try {
			PropertyDescriptor p =
				new PropertyDescriptor("barBackground", beanClass);
			p.setDisplayName(
				BeanBoxStrings.getString("BARBACKGROUND_PROP"));
			properties.addElement(p);

			p = new PropertyDescriptor("barForeground", beanClass);
			p.setDisplayName(
				BeanBoxStrings.getString("BARFOREGROUND_PROP"));
			properties.addElement(p);
		} catch (IntrospectionException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Appends unitIncrement and then blockIncrement.
	 */
	static void getSliderProperties(Class beanClass, Vector properties) {
		try {
			PropertyDescriptor p =
				new PropertyDescriptor("unitIncrement", beanClass);
			p.setDisplayName(
				BeanBoxStrings.getString("UNITINCREMENT_PROP"));
			properties.addElement(p);

			p = new PropertyDescriptor("blockIncrement", beanClass);
			p.setDisplayName(
				BeanBoxStrings.getString("BLOCKINCREMENT_PROP"));
			properties.addElement(p);
		} catch (IntrospectionException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Adds ten descriptors when all resolve: name, status, errorStatus, address, datatype,
	 * background, label, labelColor, labelFont and choices. Because everything is in one try, a
	 * missing accessor on an early property such as address also drops every descriptor listed
	 * after it.
	 */
	static void getGenericProperties(Class beanClass, Vector properties) {
		try {
			PropertyDescriptor p = new PropertyDescriptor("name", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("NAME_PROP"));
			properties.addElement(p);
			// Passing null as the write method name makes this property read-only, and only
			// getStatus is looked up. No display name is set, so FeatureDescriptor's display name
			// falls back to the property name "status".
			p = new PropertyDescriptor("status", beanClass, "getStatus", null);
			properties.addElement(p);
			// Also read-only, with the reader given explicitly as isErrorStatus, so no setter is
			// needed on the bean. Like status, it shows under its programmatic name.
			p = new PropertyDescriptor("errorStatus", beanClass, "isErrorStatus", null);
			properties.addElement(p);
			p = new PropertyDescriptor("address", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("ADDRESS_PROP"));
			p.setPropertyEditorClass(AddressEditor.class);
			// The descriptor is already in the vector when its editor may be swapped below. The
			// vector holds this same object, so the design-time editor is the one callers see.
			properties.addElement(p);
			// At design time the editor set above is replaced by AddressEditorNumber. If that
			// class is missing, the trace is printed and AddressEditor stays in place.
			if(Beans.isDesignTime()) {
				try {
					// Each call at design time looks the class up by name again.
					p.setPropertyEditorClass(Class.forName("com.prinofen.factorycast.AddressEditorNumber"));
				} catch (ClassNotFoundException e) {
					// A failed lookup only prints the trace. The address descriptor is kept, with
					// AddressEditor still set, and the method continues with datatype.
					e.printStackTrace();
				}
			}
			
			// The datatype descriptor is edited by DatatypeEditor from the same package as
			// AddressEditor.
			p = new PropertyDescriptor("datatype", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("DATATYPE_PROP"));
			p.setPropertyEditorClass(DatatypeEditor.class);
			properties.addElement(p);
			
			p =	new PropertyDescriptor("background", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("BACKGROUND_PROP"));
			properties.addElement(p);
			
			p =	new PropertyDescriptor("label", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("LABEL_PROP"));
			properties.addElement(p);

			p =	new PropertyDescriptor("labelColor", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("LABELCOLOR_PROP"));
			properties.addElement(p);

			p =	new PropertyDescriptor("labelFont", beanClass);
			p.setDisplayName(BeanBoxStrings.getString("LABELFONT_PROP"));
			properties.addElement(p);

			// This reuses MessageChoicesEditor but labels the property with
			// BITMAP_CHOICES_PROP.
			p =	new PropertyDescriptor("choices", beanClass);
			// Like every other descriptor here, it uses its own display key, set before the editor
			// class.
			p.setDisplayName(BeanBoxStrings.getString("BITMAP_CHOICES_PROP"));
			p.setPropertyEditorClass(MessageChoicesEditor.class);
			properties.addElement(p);
		} catch (IntrospectionException e) {
			e.printStackTrace();
		}
	}

}
