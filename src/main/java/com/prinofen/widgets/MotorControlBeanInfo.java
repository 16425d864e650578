/*
 * Describes the MotorControl bean to a JavaBeans builder tool, naming MotorControlCustomizer as
 * its customizer class. Icons and the property array are loaded or built on first request and kept
 * in fields, so later calls return the same objects. The property list comes from a single factory
 * call for graphical object properties.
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

public class MotorControlBeanInfo extends SimpleBeanInfo
{
    private PropertyDescriptor pd[] = null;
    private Image icon16 = null;
    private Image icon32 = null;

    public Image getIcon(int iconType)
   {
      switch(iconType)
      {
        case BeanInfo.ICON_COLOR_16x16:
        case BeanInfo.ICON_MONO_16x16:
        	// The 16 pixel icon is loaded once and shared by the color and mono requests.
        	if(icon16 == null)
        		icon16 = GdeBeanSupport.loadImage(this, "MC16c.gif");
            return icon16;
           
        case BeanInfo.ICON_COLOR_32x32:
        case BeanInfo.ICON_MONO_32x32:
        	if(icon32 == null)
        		icon32 = GdeBeanSupport.loadImage(this, "MC32c.gif");
            return icon32;
            
        // Any other icon type gets null.
        default:    
            return null;
      }
   }
   
   public BeanDescriptor getBeanDescriptor()
   {
      // The second argument names the customizer class a builder tool can open to edit this bean.
      BeanDescriptor bd = new BeanDescriptor(
          MotorControl.class,
          MotorControlCustomizer.class);
      bd.setDisplayName(BeanBoxStrings.getString("MOTORCONTROL_NAME"));
      return bd;
   }
   
    public MethodDescriptor[] getMethodDescriptors()
    {
        // The flag is true here, where MeterBeanInfo passes false.
        return PropertyDescriptorFactory.getBasicMethods(MotorControl.class, true);
    }

   /**
        Returns the graphical object properties of MotorControl.
   */
   public PropertyDescriptor[] getPropertyDescriptors()
   {
      // The array is built once, and later calls return the cached array.
      if (pd == null)
      {
         Vector propDescs = new Vector(32);
            
         PropertyDescriptorFactory.getGraphicalObjectProperties(
             MotorControl.class,
             propDescs
             );

         pd = new PropertyDescriptor[propDescs.size()];
         propDescs.copyInto(pd);
        }
      return pd;
   } 

}
