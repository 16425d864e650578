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
  * BeanInfo class called by the BeanBox due to the MLET in the CONTEXTMENU.HTML 
  * or by the GDE editor.
  * It controls which of the bean properties are shown in the BeanBox
  * and what is their descriptive label. 
  */  
  public class ExtIndicatorLightBeanInfo extends SimpleBeanInfo 
  {
 /**
  * Returns the descriptor of the ExtIndicatorLight 
  * @return BeanDescriptor 
  */ 
	@Override
	public BeanDescriptor getBeanDescriptor()
 	{
 		/* Getting the BeanDescriptor for the ExtIndicatorLight */
 		BeanDescriptor bd = new BeanDescriptor(com.prinofen.widgets.ExtIndicatorLight.class);
		// The display name is localized; the trailing comment gives the default text.
		bd.setDisplayName(BeanBoxStrings.getString("INDICATORLT_NAME"));  // Indicator Lights
		return bd;
 	}
/** 
 * Get the icon for that BeanBox.
 * @param int iconKind 
 * @return Image 
 *   
 */ 
	// Variables for storing the 16x16 and 32x32 images
	private Image icon16;
	/**
	 * As with the 16x16 icon, the same off-lamp PNG serves both sizes and is loaded lazily.
	 */
	private Image icon32;
	 
	@Override
	public Image getIcon(int iconKind) 
	{
    	// Unsupported icon kinds return null.
    	switch(iconKind) 
		{
        	case BeanInfo.ICON_COLOR_16x16:
        	case BeanInfo.ICON_MONO_16x16:
        		if(icon16 == null) icon16 = GdeBeanSupport.loadImage(this,"GreenLamp05_Off_TB.png");
        		return icon16;
        		
        	case BeanInfo.ICON_COLOR_32x32:
        	case BeanInfo.ICON_MONO_32x32:
        		if(icon32 == null) icon32 = GdeBeanSupport.loadImage(this,"GreenLamp05_Off_TB.png");
        		return icon32;
        }
        return null;
    }

	/**
	 * Returns the PropertyDescriptor array for ExtIndicatorLight's BeanBox properties.
	 *  
	 * @return PropertyDescriptor 
	 */
	private PropertyDescriptor[] pd;
	/**
	 * Built once and cached; later calls return the same array.
	 */
	@Override
	public PropertyDescriptor[] getPropertyDescriptors()
 	{
 		/* Prepares the array of PropertyDescriptors */
 		if(pd == null) 
 		{
 			// The factories append to this vector in call order, which sets the property order in
 			// the editor.
 			Vector v=new Vector(32);
 		
 			PropertyDescriptorFactory.getBasicProperties(com.prinofen.widgets.ExtIndicatorLight.class,v);
 			PropertyDescriptorGuiFactory.getLabelProperties(com.prinofen.widgets.ExtIndicatorLight.class,v);
 			PropertyDescriptorGuiFactory.getExtIndicatorProperties(com.prinofen.widgets.ExtIndicatorLight.class,v);
 			PropertyDescriptorGuiFactory.getBorderProperties(com.prinofen.widgets.ExtIndicatorLight.class,v);
 			PropertyDescriptorFactory.getPlcValueProperties(com.prinofen.widgets.ExtIndicatorLight.class,v);

			pd = new PropertyDescriptor[v.size()];
			// copyInto fills the array, which was sized exactly to the vector.
			v.copyInto(pd);
		}

		return pd;
 	}

/** 
 * Get the methods that are used for that BeanBox.
 * @return MethodDescriptor 
 *  
 */ 
	 
	@Override
	public MethodDescriptor[] getMethodDescriptors()
	{
		// The false flag is passed unchanged to PropertyDescriptorFactory.getBasicMethods.
		return PropertyDescriptorFactory.getBasicMethods(
						com.prinofen.widgets.ExtIndicatorLight.class,
						false);
	}
}
