package com.prinofen.widgets;

import com.prinofen.gde.GdeBeanSupport;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Bean description for ExtStatic that the designer reads: display name, icons and the eight
 * editable properties.
 */
public class ExtStaticBeanInfo extends SimpleBeanInfo {
	private PropertyDescriptor[] pd;
	private Image icon16;
	private Image icon32;

	public BeanDescriptor getBeanDescriptor() {
		// The class is looked up on first use and kept in a static field; later calls reuse it.
		BeanDescriptor bd = new BeanDescriptor(
				extStaticClass == null ? (extStaticClass = classForName("com.prinofen.widgets.ExtStatic"))
						: extStaticClass);
		bd.setDisplayName(BeanBoxStrings.getString("STATIC_NAME"));

		return bd;
	}

	public Image getIcon(int type) {
		// Colour and mono requests of the same size share one cached image. Any other icon type
		// gets null.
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

	static Class extStaticClass;

	public PropertyDescriptor[] getPropertyDescriptors() {
		// Descriptors are built once. If introspection fails, pd stays null, so null is returned
		// and the next call tries again.
		if (pd == null) {
			try {
				PropertyDescriptor name = new PropertyDescriptor("name",
						extStaticClass == null ? (extStaticClass = classForName("com.prinofen.widgets.ExtStatic"))
								: extStaticClass);
				name.setDisplayName(BeanBoxStrings.getString("NAME_PROP"));

				PropertyDescriptor background = new PropertyDescriptor(
						"background",
						extStaticClass == null ? (extStaticClass = classForName("com.prinofen.widgets.ExtStatic"))
								: extStaticClass);
				background.setDisplayName(BeanBoxStrings
						.getString("BACKGROUND_PROP"));

				PropertyDescriptor label = new PropertyDescriptor(
						"label",
						extStaticClass == null ? (extStaticClass = classForName("com.prinofen.widgets.ExtStatic"))
								: extStaticClass);
				label.setDisplayName(BeanBoxStrings.getString("LABEL_PROP"));

				PropertyDescriptor labelColor = new PropertyDescriptor(
						"labelColor",
						extStaticClass == null ? (extStaticClass = classForName("com.prinofen.widgets.ExtStatic"))
								: extStaticClass);
				labelColor.setDisplayName(BeanBoxStrings
						.getString("LABELCOLOR_PROP"));

				PropertyDescriptor labelFont = new PropertyDescriptor(
						"labelFont",
						extStaticClass == null ? (extStaticClass = classForName("com.prinofen.widgets.ExtStatic"))
								: extStaticClass);
				labelFont.setDisplayName(BeanBoxStrings
						.getString("LABELFONT_PROP"));

				PropertyDescriptor bitmap = new PropertyDescriptor(
						"bitmap",
						extStaticClass == null ? (extStaticClass = classForName("com.prinofen.widgets.ExtStatic"))
								: extStaticClass);
				bitmap.setDisplayName(BeanBoxStrings
						.getString("BITMAP_CHOICES_PROP"));

				PropertyDescriptor borderWidth = new PropertyDescriptor(
						"borderWidth",
						extStaticClass == null ? (extStaticClass = classForName("com.prinofen.widgets.ExtStatic"))
								: extStaticClass);
				borderWidth.setDisplayName(BeanBoxStrings
						.getString("BORDERWIDTH_PROP"));

				PropertyDescriptor borderColor = new PropertyDescriptor(
						"borderColor",
						extStaticClass == null ? (extStaticClass = classForName("com.prinofen.widgets.ExtStatic"))
								: extStaticClass);
				borderColor.setDisplayName(BeanBoxStrings
						.getString("BORDERCOLOR_PROP"));

				// This order is the order the properties are listed in.
				pd = new PropertyDescriptor[] { name, background, label,
						labelColor, labelFont, bitmap, borderWidth, borderColor };

			} catch (IntrospectionException ex) {
				ex.printStackTrace();
			}
		}
		return pd;
	}

	static Class classForName(String Name) {
		try {
			return Class.forName(Name);
		} catch (ClassNotFoundException ex) {
			// A missing class is turned into an Error, so callers do not have to catch a checked
			// exception.
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
