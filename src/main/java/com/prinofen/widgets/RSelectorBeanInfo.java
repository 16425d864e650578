/*
 * Describes the RSelector bean to a bean builder: its display name, 16 and 32 pixel icons,
 * property descriptors and method descriptors. Icons are loaded once per size and reused for both
 * colour and mono requests; other icon types get null.
 */
package com.prinofen.widgets;

import com.prinofen.gde.GdeBeanSupport;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.util.Vector;

public class RSelectorBeanInfo extends java.beans.SimpleBeanInfo {

	private PropertyDescriptor[] pd;

	private Image icon16, icon32;
	
	public RSelectorBeanInfo() {
	}

	public BeanDescriptor getBeanDescriptor() {
		BeanDescriptor descriptor = new BeanDescriptor(
			RSelector.class);
		descriptor.setDisplayName(BeanBoxStrings.getString("RSELECTOR_NAME"));
		return descriptor;
	}

	public Image getIcon(int iconType) {
		switch (iconType) {
		case BeanInfo.ICON_COLOR_16x16 :
		case BeanInfo.ICON_MONO_16x16 :
			if (this.icon16 == null)
				this.icon16 = GdeBeanSupport.loadImage(this,"RSL16c.gif");
			return this.icon16;
		case BeanInfo.ICON_COLOR_32x32 :
		case BeanInfo.ICON_MONO_32x32 :
			if (this.icon32 == null)
				this.icon32 = GdeBeanSupport.loadImage(this,"RSL32c.gif");
			return this.icon32;
		}
		return null;
	}

	public PropertyDescriptor[] getPropertyDescriptors() {
		// Property groups are appended in this order, from basic through selector, label, list
		// scale, rotary and border, into one vector that is copied to an array once and then
		// returned on every later call.
		if (this.pd == null) {
			Vector properties = new Vector(32);

			PropertyDescriptorFactory.getBasicProperties(
					RSelector.class
					,properties
			);
			
			PropertyDescriptorGuiFactory.getSelectorProperties(
					RSelector.class
					,properties
			);
			PropertyDescriptorGuiFactory.getLabelProperties(
					RSelector.class
					,properties
			);

			PropertyDescriptorGuiFactory.getListScaleProperties(
					RSelector.class
					,properties
			);
			PropertyDescriptorGuiFactory.getRotarySelectorProperties(
					RSelector.class
					,properties
			);
			PropertyDescriptorGuiFactory.getBorderProperties(
					RSelector.class
					,properties
			);
			
			this.pd = new PropertyDescriptor[properties.size()];
			properties.copyInto(this.pd);
		}
		return this.pd;
	}

	public MethodDescriptor[] getMethodDescriptors() {
		return PropertyDescriptorFactory.getBasicMethods(
			RSelector.class
			, true
		);
	}
		
}
