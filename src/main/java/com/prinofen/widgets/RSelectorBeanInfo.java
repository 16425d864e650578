package com.prinofen.widgets;

import com.prinofen.gde.GdeBeanSupport;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.util.Vector;

/**
 * Describes RSelector to builder tools.
 */
public class RSelectorBeanInfo extends java.beans.SimpleBeanInfo {

	private PropertyDescriptor[] pd;

	private Image icon16, icon32;
	
	/**
	 * Resolved lazily and shared; each getter resolves it the same way.
	 */
	static Class rSelectorClass;
	
	public RSelectorBeanInfo() {
	}

	public BeanDescriptor getBeanDescriptor() {
		BeanDescriptor bean = new BeanDescriptor(
			(rSelectorClass == null) 
			? (rSelectorClass = classForName("com.prinofen.widgets.RSelector"))
			: rSelectorClass);
		bean.setDisplayName(BeanBoxStrings.getString("RSELECTOR_NAME"));
		return bean;
	}

	/**
	 * Colour and mono requests share the same cached image per size.
	 */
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
		// Any other icon type has no image.
		return null;
	}

	/**
	 * Built once and cached; the order is basic, selector, label, list scale, rotary selector,
	 * then border.
	 */
	public PropertyDescriptor[] getPropertyDescriptors() {
		if (this.pd == null) {
			Vector properties = new Vector(32);

			PropertyDescriptorFactory.getBasicProperties(
					(rSelectorClass == null) 
					? (rSelectorClass = classForName("com.prinofen.widgets.RSelector"))
					: rSelectorClass
					,properties
			);
			
			PropertyDescriptorGuiFactory.getSelectorProperties(
					(rSelectorClass == null) 
					? (rSelectorClass = classForName("com.prinofen.widgets.RSelector"))
					: rSelectorClass
					,properties
			);
			PropertyDescriptorGuiFactory.getLabelProperties(
					(rSelectorClass == null) 
					? (rSelectorClass = classForName("com.prinofen.widgets.RSelector"))
					: rSelectorClass
					,properties
			);

			PropertyDescriptorGuiFactory.getListScaleProperties(
					(rSelectorClass == null) 
					? (rSelectorClass = classForName("com.prinofen.widgets.RSelector"))
					: rSelectorClass
					,properties
			);
			PropertyDescriptorGuiFactory.getRotarySelectorProperties(
					(rSelectorClass == null) 
					? (rSelectorClass = classForName("com.prinofen.widgets.RSelector"))
					: rSelectorClass
					,properties
			);
			PropertyDescriptorGuiFactory.getBorderProperties(
					(rSelectorClass == null) 
					? (rSelectorClass = classForName("com.prinofen.widgets.RSelector"))
					: rSelectorClass
					,properties
			);
			
			this.pd = new PropertyDescriptor[properties.size()];
			properties.copyInto(this.pd);
		}
		return this.pd;
	}

	public MethodDescriptor[] getMethodDescriptors() {
		return PropertyDescriptorFactory.getBasicMethods(
			(rSelectorClass == null) 
			? (rSelectorClass = classForName("com.prinofen.widgets.RSelector"))
			: rSelectorClass
			, true
		);
	}
	
	/**
	 * Turns a missing class into NoClassDefFoundError so callers need not catch a checked
	 * exception.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}		
	}	
}
