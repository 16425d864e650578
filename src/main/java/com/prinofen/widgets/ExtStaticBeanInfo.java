/*
 * Describes ExtStatic to a bean builder: a localized display name, a toolbar icon and eight
 * editable properties, each labelled with a string from BeanBoxStrings.
 */
package com.prinofen.widgets;

import com.prinofen.gde.GdeBeanSupport;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class ExtStaticBeanInfo extends SimpleBeanInfo {
	private PropertyDescriptor[] pd;
	private Image icon16;
	private Image icon32;

	public BeanDescriptor getBeanDescriptor() {
		BeanDescriptor bd = new BeanDescriptor(
				ExtStatic.class);
		bd.setDisplayName(BeanBoxStrings.getString("STATIC_NAME"));

		return bd;
	}

	/**
	 * The same image serves all four icon kinds. 16- and 32-pixel requests cache separately,
	 * colour and mono of one size share a cache, and any other type gets null.
	 */
	public Image getIcon(int type) {
		switch (type) {
		case BeanInfo.ICON_COLOR_16x16: {
			if (icon16 == null)
				icon16 = GdeBeanSupport.loadImage(this, "GreenSquare_TB.png");
			return icon16;
		}
		case BeanInfo.ICON_COLOR_32x32: {
			if (icon32 == null)
				icon32 = GdeBeanSupport.loadImage(this, "GreenSquare_TB.png");
			return icon32;
		}
		case BeanInfo.ICON_MONO_16x16: {
			if (icon16 == null)
				icon16 = GdeBeanSupport.loadImage(this, "GreenSquare_TB.png");
			return icon16;
		}
		case BeanInfo.ICON_MONO_32x32: {
			if (icon32 == null)
				icon32 = GdeBeanSupport.loadImage(this, "GreenSquare_TB.png");
			return icon32;
		}
		}

		return null;
	}

	/**
	 * Built once and then cached. Each PropertyDescriptor(name, class) looks for conventional
	 * get/is and set methods, such as getBorderWidth and setBorderWidth, and throws
	 * IntrospectionException if either is missing.
	 */
	public PropertyDescriptor[] getPropertyDescriptors() {
		if (pd == null) {
			try {
				// name and background are matched to Component's own getters and setters.
				PropertyDescriptor name = new PropertyDescriptor("name",
						ExtStatic.class);
				name.setDisplayName(BeanBoxStrings.getString("NAME_PROP"));

				PropertyDescriptor background = new PropertyDescriptor(
						"background",
						ExtStatic.class);
				background.setDisplayName(BeanBoxStrings
						.getString("BACKGROUND_PROP"));

				PropertyDescriptor label = new PropertyDescriptor(
						"label",
						ExtStatic.class);
				label.setDisplayName(BeanBoxStrings.getString("LABEL_PROP"));

				PropertyDescriptor labelColor = new PropertyDescriptor(
						"labelColor",
						ExtStatic.class);
				labelColor.setDisplayName(BeanBoxStrings
						.getString("LABELCOLOR_PROP"));

				PropertyDescriptor labelFont = new PropertyDescriptor(
						"labelFont",
						ExtStatic.class);
				labelFont.setDisplayName(BeanBoxStrings
						.getString("LABELFONT_PROP"));

				PropertyDescriptor bitmap = new PropertyDescriptor(
						"bitmap",
						ExtStatic.class);
				bitmap.setDisplayName(BeanBoxStrings
						.getString("BITMAP_CHOICES_PROP"));

				PropertyDescriptor borderWidth = new PropertyDescriptor(
						"borderWidth",
						ExtStatic.class);
				borderWidth.setDisplayName(BeanBoxStrings
						.getString("BORDERWIDTH_PROP"));

				PropertyDescriptor borderColor = new PropertyDescriptor(
						"borderColor",
						ExtStatic.class);
				borderColor.setDisplayName(BeanBoxStrings
						.getString("BORDERCOLOR_PROP"));

				// The order of this array sets the order in which the properties are returned.
				pd = new PropertyDescriptor[] { name, background, label,
						labelColor, labelFont, bitmap, borderWidth, borderColor };

			} catch (IntrospectionException ex) {
				// On failure pd stays null, so this call returns null and the next call tries
				// again.
				ex.printStackTrace();
			}
		}
		return pd;
	}

}
