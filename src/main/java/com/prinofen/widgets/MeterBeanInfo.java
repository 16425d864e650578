/*
 * Describes the Meter bean to a JavaBeans builder tool through its display name, two icon sizes,
 * its method list and its property list. Icons and the property array are built on first request
 * and kept in fields, so later calls return the same objects. The property list is gathered from
 * several shared factory methods into one Vector, then copied into the array in the order the
 * factories added them.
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

public class MeterBeanInfo extends SimpleBeanInfo {
    /**
     * Stays null until getPropertyDescriptors first builds it, then is reused.
     */
    private PropertyDescriptor pd[] = null;
    /**
     * Both icons are loaded lazily by getIcon and stay null until their size is first requested.
     */
    private Image icon16 = null;
    private Image icon32 = null;

    public Image getIcon(int iconType)
    {
        switch(iconType)
        {
        // Color and mono requests of the same size share one image.
        case BeanInfo.ICON_COLOR_16x16:
        case BeanInfo.ICON_MONO_16x16:
        	if(icon16 == null)
        		icon16 = GdeBeanSupport.loadImage(this, "AM16c.gif");
            return icon16;
           
        case BeanInfo.ICON_COLOR_32x32:
        case BeanInfo.ICON_MONO_32x32:
        	if(icon32 == null)
        		icon32 = GdeBeanSupport.loadImage(this, "AM32c.gif");
            return icon32;
            
        // Any other icon type gets null, which SimpleBeanInfo uses to mean no icon.
        default:    
            return null;
        }
    }
    
    public BeanDescriptor getBeanDescriptor() {
        BeanDescriptor result = new BeanDescriptor(Meter.class);
        result.setDisplayName(BeanBoxStrings.getString("METER_NAME"));
        return result;
    }
    
    public MethodDescriptor[] getMethodDescriptors() {
        // The flag is false here, where MotorControlBeanInfo passes true for its bean.
        return PropertyDescriptorFactory.getBasicMethods(Meter.class, false);
    }
    
    public PropertyDescriptor[] getPropertyDescriptors()
    {
        if (pd == null)
        {
            // 32 is only the initial capacity; the Vector grows if the factories add more.
            Vector propDescs = new Vector(32);
            
            PropertyDescriptorFactory.getBasicProperties(
                Meter.class,
                propDescs
                );

            PropertyDescriptorGuiFactory.getLabelProperties(
                Meter.class,
                propDescs
                );

            PropertyDescriptorGuiFactory.getNumericScaleProperties(
                Meter.class,
                propDescs
                );

            PropertyDescriptorFactory.getScalingProperties(
                Meter.class,
                propDescs
                );

            PropertyDescriptorGuiFactory.getMeterProperties(
                Meter.class,
                propDescs
                );

            PropertyDescriptorGuiFactory.getMeterLimitProperties(
                Meter.class,
                propDescs
                );

            PropertyDescriptorGuiFactory.getBorderProperties(
                Meter.class,
                propDescs
                );

            PropertyDescriptorFactory.getPlcValueProperties(
                Meter.class,
                propDescs
                );

            // Sized to exactly what was collected, so copyInto leaves no empty slots.
            pd = new PropertyDescriptor[propDescs.size()];
            propDescs.copyInto(pd);
        }
        return pd;
    }
    
}
