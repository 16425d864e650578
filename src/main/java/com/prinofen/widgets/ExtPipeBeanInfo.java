/*
 * Describes the ExtPipe bean to builder tools: a display name from a string table, a toolbar icon,
 * the property list and the method list. The icons and the property array are made on first
 * request and reused after that.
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
 * JavaBeans Bean Info class 
 */
public class ExtPipeBeanInfo extends SimpleBeanInfo
{
   /**
    * Null until the first getPropertyDescriptors call fills it, then returned unchanged by every
    * later call.
    */
   private PropertyDescriptor[] pd;
   private Image icon16, icon32;

   public BeanDescriptor getBeanDescriptor()
   {
      BeanDescriptor bd = new BeanDescriptor(ExtPipe.class);
      bd.setDisplayName(BeanBoxStrings.getString("EXTPIPE_NAME"));
      return bd;
   }
   
   /**
    * Both 16-pixel kinds share one cached image, and both 32-pixel kinds share another, though
    * both load the same file. Other kinds return null.
    */
   public Image getIcon(int iconKind)
   {
      switch (iconKind)
      {
         case BeanInfo.ICON_COLOR_16x16:
         case BeanInfo.ICON_MONO_16x16:
         {
            if(icon16 == null)
                icon16 = GdeBeanSupport.loadImage(this,"PIPE_L_Off_TB.png");

            return(icon16);
         }
         case BeanInfo.ICON_COLOR_32x32:
         case BeanInfo.ICON_MONO_32x32:
         {
            if(icon32 == null)
                icon32 = GdeBeanSupport.loadImage(this,"PIPE_L_Off_TB.png");

            return(icon32);
         }
         default:
         {
            return(null);
         }
      }
   }
   
   public PropertyDescriptor[] getPropertyDescriptors()
   {
      if (pd == null)
      {
         java.util.Vector v = new Vector(32);
         // The order of these calls fixes the order of the descriptors: basic properties first,
         // then label, pipe-specific, border, and PLC value properties.
         PropertyDescriptorFactory.getBasicProperties(ExtPipe.class, v);
         PropertyDescriptorGuiFactory.getLabelProperties(ExtPipe.class, v);
         PropertyDescriptorGuiFactory.getExtPipeProperties(ExtPipe.class, v);
         PropertyDescriptorGuiFactory.getBorderProperties(ExtPipe.class, v);
         PropertyDescriptorFactory.getPlcValueProperties(ExtPipe.class, v);
         pd = new PropertyDescriptor[v.size()];
         v.copyInto(pd);
      }
      return pd;
   }

   public MethodDescriptor[] getMethodDescriptors()
   {
      // Asks the factory on each call instead of caching the result.
      return PropertyDescriptorFactory.getBasicMethods(ExtPipe.class, false);
   }

}
