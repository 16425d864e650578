/*
 * Describes the HIndicator bean to a bean builder: a display name from BeanBoxStrings, 16- and
 * 32-pixel icons loaded on first request, and a property list built once from the shared
 * descriptor factories and then cached. Method descriptors come straight from
 * PropertyDescriptorFactory.getBasicMethods.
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

// The HIndicator bean information.

public class HIndicatorBeanInfo extends SimpleBeanInfo
{
   private PropertyDescriptor [] pd;
   private Image icon16, icon32;

   public BeanDescriptor getBeanDescriptor()
   {
      BeanDescriptor bd = new BeanDescriptor(HIndicator.class);
      bd.setDisplayName(BeanBoxStrings.getString("HINDICATOR_NAME"));
      return bd;
   }
   
   
   // Returns the icon.
   
   public Image getIcon(int type)
   {
      // Colour and mono requests of one size share one image; any other icon kind yields null.
      switch(type)
      {
         case BeanInfo.ICON_COLOR_16x16:
         case BeanInfo.ICON_MONO_16x16:
            if (icon16 == null) icon16 = GdeBeanSupport.loadImage (this,"HI16c.gif");
            return icon16;
         case BeanInfo.ICON_COLOR_32x32:
         case BeanInfo.ICON_MONO_32x32:
            if (icon32 == null) icon32 = GdeBeanSupport.loadImage (this,"HI32c.gif");
            return icon32;
         default: return null;
      }
   }
   
   
   // Returns the properties of the HIndicator bean.
   
   public PropertyDescriptor[] getPropertyDescriptors()
   {
      // Built on the first call only; later calls return the same array, so a change made to it by
      // one caller is seen by all later callers.
      if (pd == null)
      {
         Vector vector = new Vector(32);
         
         // Each factory appends to the vector, so the order of these calls sets the order of the
         // returned descriptors.
         PropertyDescriptorFactory.getBasicProperties(HIndicator.class, vector);
         PropertyDescriptorGuiFactory.getLabelProperties(HIndicator.class, vector);
         PropertyDescriptorGuiFactory.getNumericScaleProperties(HIndicator.class, vector);
         PropertyDescriptorFactory.getScalingProperties(HIndicator.class, vector); 
         PropertyDescriptorGuiFactory.getHBarProperties(HIndicator.class, vector);
         PropertyDescriptorGuiFactory.getLimitProperties(HIndicator.class, vector);
         PropertyDescriptorGuiFactory.getBorderProperties(HIndicator.class, vector);
         PropertyDescriptorFactory.getPlcValueProperties (HIndicator.class, vector);

         // Bind the descriptors to an array.     
        
         pd = new PropertyDescriptor [vector.size()];
         // The array is sized to the vector, so copyInto fills it exactly.
         vector.copyInto(pd);
         
         
      }
    
      return pd;
   }

   // Returns the methods of the HIndicator bean.
   public MethodDescriptor[] getMethodDescriptors()
   {
      return PropertyDescriptorFactory.getBasicMethods(HIndicator.class, false);
   }

}
