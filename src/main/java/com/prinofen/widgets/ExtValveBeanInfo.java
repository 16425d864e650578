/*
 * Describes ExtValve to a bean builder: a localized name, an icon, and property and method
 * descriptors assembled by shared factory classes.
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

public class ExtValveBeanInfo extends SimpleBeanInfo {
	private PropertyDescriptor[] pd;
	private Image icon16;
	private Image icon32;

	public BeanDescriptor getBeanDescriptor() {
		BeanDescriptor bd = new BeanDescriptor(
				ExtValve.class);
		bd.setDisplayName(BeanBoxStrings.getString("EXTVALVE_NAME"));

		return bd;
	}

	/**
	 * One image serves all four icon kinds. Colour and mono requests of the same size share a
	 * cached image, and unknown types get null.
	 */
	public Image getIcon(int type) {
		switch (type) {
		case BeanInfo.ICON_COLOR_16x16: {
			if (icon16 == null)
				icon16 = GdeBeanSupport.loadImage(this, "VAN_HB1_Off_TB.png");
			return icon16;
		}
		case BeanInfo.ICON_COLOR_32x32: {
			if (icon32 == null)
				icon32 = GdeBeanSupport.loadImage(this, "VAN_HB1_Off_TB.png");
			return icon32;
		}
		case BeanInfo.ICON_MONO_16x16: {
			if (icon16 == null)
				icon16 = GdeBeanSupport.loadImage(this, "VAN_HB1_Off_TB.png");
			return icon16;
		}
		case BeanInfo.ICON_MONO_32x32: {
			if (icon32 == null)
				icon32 = GdeBeanSupport.loadImage(this, "VAN_HB1_Off_TB.png");
			return icon32;
		}
		}

		return null;
	}

	public PropertyDescriptor[] getPropertyDescriptors() {
		if (pd == null) {
			// Built once: the factories append basic, label, valve, border and PLC value
			// properties to the vector in that order, and the result is copied into a cached
			// array.
			Vector pdVector = new Vector(32);
			PropertyDescriptorFactory
					.getBasicProperties(
							ExtValve.class, pdVector);
			PropertyDescriptorGuiFactory
					.getLabelProperties(
							ExtValve.class, pdVector);
			PropertyDescriptorGuiFactory
					.getExtValveProperties(
							ExtValve.class, pdVector);
			PropertyDescriptorGuiFactory
					.getBorderProperties(
							ExtValve.class, pdVector);
			PropertyDescriptorFactory
					.getPlcValueProperties(
							ExtValve.class, pdVector);
			pd = new PropertyDescriptor[pdVector.size()];
			pdVector.copyInto(pd);
		}
		return pd;
	}

	/**
	 * Not cached; each call asks the factory again, passing false as its flag.
	 */
	public MethodDescriptor[] getMethodDescriptors() {
		return PropertyDescriptorFactory
				.getBasicMethods(
						ExtValve.class, false);
	}

}
