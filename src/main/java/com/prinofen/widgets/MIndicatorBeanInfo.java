package com.prinofen.widgets;

import com.prinofen.gde.GdeBeanSupport;

import java.awt.Image;

/** Bean information for MIndicator.
 */
public class MIndicatorBeanInfo extends java.beans.SimpleBeanInfo {
	////////////////////////////////////////////////////////////////////////
	// INSTANCE VARIABLES //////////////////////////////////////////////////
	private java.beans.PropertyDescriptor[] pd;//array of PropertyDescriptors
	private Image icon16;
	private Image icon32;

	////////////////////////////////////////////////////////////////////////
	// INSTANCE METHODS ////////////////////////////////////////////////////
	public MIndicatorBeanInfo() {
		super();
	}

	/** Provides our localized descriptor.
	 *  @param		None
	 *  @return		represents this bean to the outside world
	 */
	public java.beans.BeanDescriptor getBeanDescriptor() {
		java.beans.BeanDescriptor d = new java.beans.BeanDescriptor(MIndicator.class);
		// The display name comes from the localized string table, not a literal.
		d.setDisplayName(BeanBoxStrings.getString("MINDICATOR_NAME"));//localized
		return d;
	}

	/** Provides the 16 x 16 and 32 x 32 icons for our GDE.
	 *  @param		iconType attribute indicating the kind of icon we need.
	 *  @return		the generated icon
	 */
	public Image getIcon(int iconType) {
		switch (iconType) {
		case java.beans.BeanInfo.ICON_COLOR_16x16://color icon specified
		case java.beans.BeanInfo.ICON_MONO_16x16:
			// Icons are loaded on first request and kept; mono and colour requests share the same
			// image.
			if (icon16 == null) {
				icon16 = GdeBeanSupport.loadImage(this, "MI16c.gif");
			}
			return icon16;
		case java.beans.BeanInfo.ICON_COLOR_32x32://color icon specified
		case java.beans.BeanInfo.ICON_MONO_32x32:
			if (icon32 == null) {
				icon32 = GdeBeanSupport.loadImage(this, "MI32c.gif");
			}
			return icon32;
		}
		return null;
	}
	/*********************************************************************************************************/
	/** Defines the bean's properties: both read-write and read-only attributes.
	 *  @param		None
	 *  @return		the array of properties defining this bean
	 */
	public java.beans.PropertyDescriptor[] getPropertyDescriptors() {
		// The descriptor array is built once per BeanInfo instance and the same array is returned
		// afterwards.
		if (pd == null) {
			java.util.Vector propList = new java.util.Vector(32);//plenty cushion

			// Each factory call appends to propList, so the call order sets the order the GDE
			// lists the properties.
			PropertyDescriptorFactory.getBasicProperties(MIndicator.class, propList);
			PropertyDescriptorGuiFactory.getMessageProperties(MIndicator.class, propList);
			PropertyDescriptorGuiFactory.getLabelProperties(MIndicator.class, propList);
			PropertyDescriptorGuiFactory.getBorderProperties(MIndicator.class, propList);
			PropertyDescriptorFactory.getPlcValueProperties(MIndicator.class, propList);

			pd = new java.beans.PropertyDescriptor[propList.size()];//array
			propList.copyInto(pd);
		}
		return pd;
	}
	/*********************************************************************************************************/
	/** Creates method descriptors for our methods.
	 *  @param		None
	 *  @return		an array of MethodDescriptors
	 */
	public java.beans.MethodDescriptor[] getMethodDescriptors() {
		// The false argument is passed straight to the factory; its meaning lies in
		// getBasicMethods.
		return PropertyDescriptorFactory.getBasicMethods(MIndicator.class, false);
	}
}
