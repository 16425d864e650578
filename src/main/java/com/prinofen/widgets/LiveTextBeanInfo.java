package com.prinofen.widgets;

import com.prinofen.factorycast.AddressEditor;
import com.prinofen.gde.GdeBeanSupport;

/** Bean information for LiveText.
 */
public class LiveTextBeanInfo extends java.beans.SimpleBeanInfo {
	////////////////////////////////////////////////////////////////////////
	// INSTANCE METHODS ////////////////////////////////////////////////////
	public LiveTextBeanInfo() {
		super();
	}

	/** Provides our descriptor.
	 *  @param		None
	 *  @return		represents this bean to the outside world
	 */
	public java.beans.BeanDescriptor getBeanDescriptor() {
		java.beans.BeanDescriptor d = new java.beans.BeanDescriptor(LiveText.class);
		d.setDisplayName("ASCII Text Display");
		return d;
	}

	/** Provides the 32 x 32 icon for our GDE.
	 *  @param		iconKind either attribute ICON_COLOR_32x32 or ICON_MONO_32x32
	 *  @return		an Image to represent our bean
	 */
	public java.awt.Image getIcon(int iconKind) {
		// Only the 32 x 32 sizes have an image; a 16 x 16 request falls through and gets null,
		// which tells the builder no icon exists.
		switch (iconKind) {
		case java.beans.BeanInfo.ICON_COLOR_32x32:
		case java.beans.BeanInfo.ICON_MONO_32x32:
			return GdeBeanSupport.loadImage(this, "LTD.gif");
		}
		return null;
	}

	/** Add appropriate descriptors for each property of interest.
	 *  @param		None
	 *  @return		an array of PropertyDescriptors describing our properties
	 */
	public java.beans.PropertyDescriptor[] getPropertyDescriptors() {
		// Each PropertyDescriptor constructor reflects on LiveText for matching get/set (or is)
		// methods, and throws IntrospectionException if one is missing.
		try {
			java.beans.PropertyDescriptor name = new java.beans.PropertyDescriptor("name",//property name
					LiveText.class);//class defining this property
			name.setDisplayName("Name");

			// The address property is edited with AddressEditor rather than the default editor for
			// its type.
			java.beans.PropertyDescriptor address = new java.beans.PropertyDescriptor("address",//property name
					LiveText.class);//class defining this property
			address.setDisplayName("Address");
			address.setPropertyEditorClass(AddressEditor.class);

			java.beans.PropertyDescriptor maxLength = new java.beans.PropertyDescriptor("maxLength",//property name
					LiveText.class);//class defining this property
			maxLength.setDisplayName("Max. Text Length (bytes)");

			java.beans.PropertyDescriptor background = new java.beans.PropertyDescriptor("background",//property name
					LiveText.class);//class defining this property
			background.setDisplayName("Background");

			java.beans.PropertyDescriptor foreground = new java.beans.PropertyDescriptor("foreground",//property name
					LiveText.class);//class defining this property
			foreground.setDisplayName("Text Color");

			java.beans.PropertyDescriptor font = new java.beans.PropertyDescriptor("font",//property name
					LiveText.class);//class defining this property
			font.setDisplayName("Text Font");

			java.beans.PropertyDescriptor centered = new java.beans.PropertyDescriptor("centered",//property name
					LiveText.class);//class defining this property
			centered.setDisplayName("Center Text");

			// The property name must match the accessor names on LiveText (isSwapBytesEnabled or
			// getSwapBytesEnabled); the short display label does not change that.
			java.beans.PropertyDescriptor swapBytes = new java.beans.PropertyDescriptor("swapBytesEnabled",//property name
					LiveText.class);//class defining this property
			swapBytes.setDisplayName("Swap Bytes");

			java.beans.PropertyDescriptor value = new java.beans.PropertyDescriptor("value",//property name
					LiveText.class);//class defining this property
			value.setDisplayName("Value");

			// The array order is the order the GDE lists the properties.
			return new java.beans.PropertyDescriptor[] { name, address, maxLength, background, foreground, font, centered, swapBytes, value };
		} catch (java.beans.IntrospectionException ex) {
			// If any one descriptor fails the whole array is dropped and null is returned, so the
			// builder falls back to its own introspection.
			ex.printStackTrace();
		}
		return null;
	}

}
