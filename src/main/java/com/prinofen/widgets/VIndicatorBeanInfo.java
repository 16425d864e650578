/*
 * Describes the VIndicator bean to bean tools: a display name from the string table, icons loaded
 * on first request and cached per size, property descriptors gathered once from the shared
 * factories and cached, and method descriptors fetched from the factory on every call.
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

public class VIndicatorBeanInfo extends SimpleBeanInfo {
	
	///////////////////////////////////////////////////////////////////////////
	// Interface java.beans.BeanInfo

	public BeanDescriptor getBeanDescriptor()
	{
		BeanDescriptor desc = new BeanDescriptor(VIndicator.class);
		desc.setDisplayName(BeanBoxStrings.getString("VINDICATOR_NAME"));
		return desc;
	}
	
	public Image getIcon(int iconKind)
	{
		// Colour and mono requests of one size share one image; any other icon kind gets null.
		switch( iconKind )
		{
		case BeanInfo.ICON_COLOR_16x16:
		case BeanInfo.ICON_MONO_16x16:
			if( icon16 == null )
				icon16 = GdeBeanSupport.loadImage(this, "VI16c.gif");
			return icon16;
		case BeanInfo.ICON_COLOR_32x32:
		case BeanInfo.ICON_MONO_32x32:
			if( icon32 == null )
				icon32 = GdeBeanSupport.loadImage(this, "VI32c.gif");
			return icon32;
		}
		return null;
	}
	
	public PropertyDescriptor[] getPropertyDescriptors()
	{
		// Built only on the first call; later calls return the same array.
		if( pd == null )
		{
			// The order of these factory calls sets the order of the descriptors in the returned
			// array.
			Vector descrs = new Vector(32);
			PropertyDescriptorFactory.getBasicProperties(VIndicator.class, descrs);
			PropertyDescriptorGuiFactory.getLabelProperties(VIndicator.class, descrs);
			PropertyDescriptorGuiFactory.getNumericScaleProperties(VIndicator.class, descrs);
			PropertyDescriptorFactory.getScalingProperties(VIndicator.class, descrs);
			PropertyDescriptorGuiFactory.getBarProperties(VIndicator.class, descrs);
			PropertyDescriptorGuiFactory.getLimitProperties(VIndicator.class, descrs);
			PropertyDescriptorGuiFactory.getBorderProperties(VIndicator.class, descrs);
			PropertyDescriptorFactory.getPlcValueProperties(VIndicator.class, descrs);
			pd = new PropertyDescriptor[descrs.size()];
			descrs.copyInto(pd);
		}
		return pd;
	}
	
	public MethodDescriptor[] getMethodDescriptors()
	{ return PropertyDescriptorFactory.getBasicMethods(VIndicator.class, false); }

	///////////////////////////////////////////////////////////////////////////
	// Data

	private PropertyDescriptor pd[];
	private Image icon16;
	private Image icon32;
}
