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
 * ExtMeter widget BeanInfo class.
 */
public class ExtMeterBeanInfo extends SimpleBeanInfo{
	private PropertyDescriptor[] pd;
	private Image icon16, icon32;

	/**
	 * Returns the bean descriptor.
	 * @return bean descriptor
	 */
	public BeanDescriptor getBeanDescriptor() {
		BeanDescriptor d = new BeanDescriptor(ExtMeter.class);
		d.setDisplayName(BeanBoxStrings.getString("METER_NAME"));
		return d;
	}

	/**
	 * Returns the widget icon.
	 * @param iconKind icon kind
	 * @return bean icon
	 */
	public Image getIcon(int iconKind) {
	switch(iconKind) {
		  case BeanInfo.ICON_COLOR_16x16 : case BeanInfo.ICON_MONO_16x16 :
			// Both the colour and mono kinds share one cached image; the 16 and 32 sizes load the
			// same file.
			if (icon16 == null) icon16 = GdeBeanSupport.loadImage(this,"Vumeter_TB.png");
			return icon16;
		  case BeanInfo.ICON_COLOR_32x32 : case BeanInfo.ICON_MONO_32x32 :
			if (icon32 == null) icon32 = GdeBeanSupport.loadImage(this,"Vumeter_TB.png");
			return icon32;
		 }
		 // Returns null for any other icon kind, as SimpleBeanInfo allows.
		 return null;
	}

	/**
	 * Returns the widget properties.
	 * @return properties
	 */
	public PropertyDescriptor[] getPropertyDescriptors() {
	// Descriptors are built once and cached; later calls return the same array.
	if (pd != null) return pd;

		Vector v = new Vector(32);
		// put properties in most readable order
		PropertyDescriptorFactory.getBasicProperties(ExtMeter.class, v);
		PropertyDescriptorGuiFactory.getLabelProperties(ExtMeter.class, v);
		PropertyDescriptorFactory.getScalingProperties(ExtMeter.class, v);
		PropertyDescriptorGuiFactory.getExtMeterProperties(ExtMeter.class, v);
		PropertyDescriptorGuiFactory.getBorderProperties(ExtMeter.class, v);
		PropertyDescriptorFactory.getPlcValueProperties(ExtMeter.class, v);
		  pd = new PropertyDescriptor[v.size()];
		v.copyInto(pd);

	return pd;
	}

	/**
	 * Returns the widget methods.
	 * @return methods 
	 */
	public MethodDescriptor[] getMethodDescriptors() {
		return PropertyDescriptorFactory.getBasicMethods(ExtMeter.class, false);
	}

}
