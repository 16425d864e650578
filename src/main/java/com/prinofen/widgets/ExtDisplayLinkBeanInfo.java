package com.prinofen.widgets;

import com.prinofen.gde.GdeBeanSupport;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/** 
  * BeanInfo class called by the BeanBox due to the MLET in the CONTEXTMENU.HTML 
  * or by the GDE editor.
  * It controls which of the bean properties are shown in the BeanBox
  * and what is their descriptive label. 
  */  
  public class ExtDisplayLinkBeanInfo extends SimpleBeanInfo 
  {
 /**
  * Returns the descriptor of the ExtDisplayLink 
  * @return BeanDescriptor 
  */ 
	@Override
	public BeanDescriptor getBeanDescriptor()
 	{
 		/* Getting the BeanDescriptor for the ExtDisplayLink */
 		BeanDescriptor bd = new BeanDescriptor(com.prinofen.widgets.ExtDisplayLink.class);
		// The display name comes from localized BeanBoxStrings; the trailing comment shows the
		// default English text.
		bd.setDisplayName(BeanBoxStrings.getString("EXTDISPLAYLINK_NAME")); //Display Link
		return bd;
 	}
/** 
 * Get the icon for that BeanBox.
 * @param int iconKind 
 * @return Image 
 * @see SimpleBeanInfo
 *   
 */
	// Variables for storing the 16x16 and 32x32 images
	private Image icon16;
	/**
	 * Both sizes load the same PNG; each is loaded once and then reused.
	 */
	private Image icon32;
	
	 
	@Override
	public Image getIcon(int iconKind) 
	{
    	// Icon kinds other than the four 16x16 and 32x32 ones return null, which BeanInfo treats
    	// as "no icon".
    	switch(iconKind) 
		{
        	case BeanInfo.ICON_COLOR_16x16:
        	case BeanInfo.ICON_MONO_16x16:
        		if(icon16 == null) icon16 = GdeBeanSupport.loadImage(this, "DL32c_TB.png");
        		return icon16;
        	case BeanInfo.ICON_COLOR_32x32:
        	case BeanInfo.ICON_MONO_32x32:
        		if(icon32 == null) icon32 = GdeBeanSupport.loadImage(this, "DL32c_TB.png");
        		return icon32;
        }
        return null;
    }

/** 
 * Returns the PropertyDescriptor array for ExtDisplayLink's BeanBox properties.
 *  
 * @return PropertyDescriptor 
 *  
 */ 
	private PropertyDescriptor[] pd;
	/**
	 * The descriptors are built once and cached. If introspection fails, pd stays null and the
	 * build is retried on the next call.
	 */
	@Override
	public PropertyDescriptor[] getPropertyDescriptors()
 	{


		// The if guards the whole try block that follows, even without braces.
		if (pd==null)	// not initialized ?
		try
		{
  			PropertyDescriptor   ColorPD = new PropertyDescriptor("foreground", ExtDisplayLink.class);
			ColorPD.setDisplayName(BeanBoxStrings.getString("LABELCOLOR_PROP")); // Labelcolor
 			PropertyDescriptor   TxtPD = new PropertyDescriptor("label", ExtDisplayLink.class);
			TxtPD.setDisplayName(BeanBoxStrings.getString("LABEL_PROP")); // Label
			// "font" uses the getFont and setFont inherited from Component, overridden here only
			// to repaint.
			PropertyDescriptor   FontPD = new PropertyDescriptor("font", ExtDisplayLink.class);	// inherited from Component 
			FontPD.setDisplayName(BeanBoxStrings.getString("LABELFONT_PROP")); // Labelfont
			PropertyDescriptor   LinkPD = new PropertyDescriptor("link", ExtDisplayLink.class);
			LinkPD.setDisplayName(BeanBoxStrings.getString("LINK_PROP")); // Link

			PropertyDescriptor   BitmapPD   = new PropertyDescriptor("bitmap", ExtDisplayLink.class);
			BitmapPD.setDisplayName(BeanBoxStrings.getString("BITMAP_CHOICES_PROP"));// Bitmap
			// The bitmap is chosen from ExtDisplayLinkLoader's list instead of being typed as free
			// text.
			BitmapPD.setPropertyEditorClass(com.prinofen.widgets.ExtDisplayLinkLoader.class); 
			// This order is the order in which the editor shows the properties.
			pd = new PropertyDescriptor[] {
			   TxtPD,
			   LinkPD,
			   ColorPD, FontPD, 
			   BitmapPD };
 		 }catch(IntrospectionException e) { e.printStackTrace(); }

 		return pd;
  }
 }
