/*
 * Describes RSlider to a JavaBeans builder tool. It gives a display name from BeanBoxStrings,
 * icons loaded on first request and then kept, property descriptors assembled once from several
 * factory groups, and method descriptors from the basic set. The icon and descriptor fields act as
 * per-instance caches.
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
 * BeanInfo class for an interactive RSlider.
 *
 */

public class RSliderBeanInfo extends SimpleBeanInfo
{

	/**
	 * Returns the BeanDescriptor.
	 * @return BeanDescriptor
	 */
	public BeanDescriptor getBeanDescriptor()
	{
		BeanDescriptor bd = new BeanDescriptor(RSlider.class);
		bd.setDisplayName(BeanBoxStrings.getString("RSLIDER_NAME"));
		return bd;
	}

	private Image icon16;

	private Image icon32;

	/**
	 * Returns an icon image.
	 * @param iconKind int
	 * @return Image
	 */
	public Image getIcon(int iconKind)
	{
		// Mono and colour requests of the same size share one image. Any other kind falls through
		// to return null.
		switch (iconKind)
		{
			case BeanInfo.ICON_COLOR_16x16 :
			case BeanInfo.ICON_MONO_16x16 :
				// If loadImage returns null, the field stays null and the load is tried again on
				// the next call.
				if (icon16 == null)
					icon16 = GdeBeanSupport.loadImage(this, "RS16c.gif");
				return icon16;
			case BeanInfo.ICON_COLOR_32x32 :
			case BeanInfo.ICON_MONO_32x32 :
				if (icon32 == null)
					icon32 = GdeBeanSupport.loadImage(this, "RS32c.gif");
				return icon32;
			default :
		}
		return null;
	}

    private PropertyDescriptor[] pd;

	/**
	 * Returns an array of PropertyDescriptors.
	 * @return PropertyDescriptor[]
	 */
	public PropertyDescriptor[] getPropertyDescriptors()
	{
		// The array is built only on the first call. Later calls return the same array instance,
		// so every caller shares it.
		if (pd == null)
		{
			Vector descriptors = new Vector(32);
			PropertyDescriptorFactory.getBasicProperties(RSlider.class, descriptors);
			PropertyDescriptorGuiFactory.getLabelProperties(RSlider.class, descriptors);
			PropertyDescriptorGuiFactory.getNumericScaleProperties(RSlider.class, descriptors);
			PropertyDescriptorGuiFactory.getRotarySliderProperties(RSlider.class, descriptors);
			PropertyDescriptorFactory.getScalingProperties(RSlider.class, descriptors);
			PropertyDescriptorGuiFactory.getBorderProperties(RSlider.class, descriptors);
			// The array is sized to the vector's final count.
			pd = new PropertyDescriptor[descriptors.size()];
			descriptors.copyInto(pd);
		}
		return pd;
	}

	/**
	 * Returns an array of MethodDescriptors.
	 * @return MethodDescriptor[]
	 */
	public MethodDescriptor[] getMethodDescriptors()
	{
		return PropertyDescriptorFactory.getBasicMethods(RSlider.class, true);
	}
}
