/*
 * Supplies JavaBeans metadata for ExtPushButton: a display name from BeanBoxStrings, one image
 * used as both the 16 and the 32 pixel icon, property descriptors gathered from several factory
 * groups, and the basic method list.
 */
package com.prinofen.widgets;

import com.prinofen.gde.GdeBeanSupport;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.Vector;

/**
 * Bean metadata for ExtPushButton. Results are cached.
 */
public class ExtPushButtonBeanInfo extends SimpleBeanInfo {

	private PropertyDescriptor[] pd;
	private Image icon16, icon32;

	public BeanDescriptor getBeanDescriptor() {
		BeanDescriptor beanDescriptor =
			new BeanDescriptor(
				ExtPushButton.class);
		beanDescriptor.setDisplayName(
			BeanBoxStrings.getString("PUSHBUTTON_NAME"));
		return beanDescriptor;
	}

	public Image getIcon(int iconKind) {
		switch (iconKind) {
			case BeanInfo.ICON_COLOR_16x16 :
			case BeanInfo.ICON_MONO_16x16 :
				if (icon16 == null) {
					icon16 = GdeBeanSupport.loadImage(this, "GreenButton05_Off_TB.png");
				}
				return icon16;
			case BeanInfo.ICON_COLOR_32x32 :
			case BeanInfo.ICON_MONO_32x32 :
				if (icon32 == null) {
					icon32 = GdeBeanSupport.loadImage(this, "GreenButton05_Off_TB.png");
				}
				return icon32;
			default :
				// Icon kinds other than the four 16 and 32 pixel ones get null.
				return null;
		}
	}

	//	Property Descriptor
	public PropertyDescriptor[] getPropertyDescriptors() {
		if (pd == null) {
			Vector<PropertyDescriptor> props = new Vector<>(32);
			// Each factory call appends to the same vector, so the property order follows the
			// group order: basic, values, label, button, border.
			PropertyDescriptorFactory.getBasicProperties(
				ExtPushButton.class,
				props);
			PropertyDescriptorFactory.getValuesProperties(
				ExtPushButton.class,
				props);
			PropertyDescriptorGuiFactory.getLabelProperties(
				ExtPushButton.class,
				props);
			PropertyDescriptorGuiFactory.getExtButtonProperties(
				ExtPushButton.class,
				props);
			PropertyDescriptorGuiFactory.getBorderProperties(
				ExtPushButton.class,
				props);
			// copyInto needs an array at least as large as the vector, so it is sized to
			// props.size().
			pd = new PropertyDescriptor[props.size()];
			props.copyInto(pd);
		}
		return pd;
	}

	// Method Descriptor
	public MethodDescriptor[] getMethodDescriptors() {
		return PropertyDescriptorFactory.getBasicMethods(
			ExtPushButton.class,
			true);
	}
}
