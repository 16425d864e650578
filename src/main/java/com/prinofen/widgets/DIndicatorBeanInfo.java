/*
 * Describes the DIndicator bean to a builder tool: its display name comes from a string table,
 * icons are loaded on first request and cached per size, and the property list is gathered once
 * from several factory groups and then reused. Method descriptors are taken from the basic factory
 * on every call.
 */
package com.prinofen.widgets;

import com.prinofen.gde.GdeBeanSupport;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.Vector;

public class DIndicatorBeanInfo extends SimpleBeanInfo {

	private PropertyDescriptor[] propertyDescriptors;
	private Image icon16;
	private Image icon32;

	public BeanDescriptor getBeanDescriptor() {
		BeanDescriptor beanDescriptor = new BeanDescriptor(DIndicator.class);
		beanDescriptor.setDisplayName(BeanBoxStrings.getString("DINDICATOR_NAME")); 
		return beanDescriptor;
	}

	public Image getIcon(int iconKind) {
		switch (iconKind) {
			// Color and mono requests of the same size share one cached image.
			case ICON_COLOR_16x16:
			case ICON_MONO_16x16:
				if (icon16 == null) {
					icon16 = GdeBeanSupport.loadImage(this, "DI16c.gif"); 
				}
				return icon16;
			case ICON_COLOR_32x32:
			case ICON_MONO_32x32:
				if (icon32 == null) {
					icon32 = GdeBeanSupport.loadImage(this, "DI32c.gif"); 
				}
				return icon32;
		}
		// Any other icon kind gets null, meaning no icon.
		return null;
	}

	public PropertyDescriptor[] getPropertyDescriptors() {
		// Built once per instance; later calls return the same array.
		if (propertyDescriptors == null) {
			Vector properties = new Vector(32);
			PropertyDescriptorFactory.getBasicProperties(
				DIndicator.class, properties);
			PropertyDescriptorGuiFactory.getLabelProperties	(
				DIndicator.class, properties);
			PropertyDescriptorGuiFactory.getDisplayProperties(
				DIndicator.class, properties);
			PropertyDescriptorFactory.getScalingProperties(
				DIndicator.class, properties);
			PropertyDescriptorGuiFactory.getLimitProperties(
				DIndicator.class, properties);
			PropertyDescriptorGuiFactory.getBorderProperties(
				DIndicator.class, properties);
			PropertyDescriptorFactory.getPlcValueProperties(
				DIndicator.class, properties);

			// The vector filled by the factory calls is copied into an array of exactly its size.
			propertyDescriptors = new PropertyDescriptor[properties.size()];
			properties.copyInto(propertyDescriptors);
		}
		return propertyDescriptors;
	}

	public MethodDescriptor[] getMethodDescriptors() {
		return PropertyDescriptorFactory.getBasicMethods(
			DIndicator.class, false);
	}
}
