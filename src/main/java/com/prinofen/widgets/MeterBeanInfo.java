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
 * Bean metadata for Meter; the property list and icons are built lazily on first request and then
 * cached per BeanInfo instance.
 */
public class MeterBeanInfo extends SimpleBeanInfo {
    private PropertyDescriptor pd[] = null;
    private Image icon16 = null;
    private Image icon32 = null;
    
    /**
     * Shared cache of the Meter class, filled on first use by any of the descriptor methods below.
     */
    static Class meterClass = null;
    
    public Image getIcon(int iconType)
    {
        // Both color and mono requests of a size share one cached image, so the mono variant is
        // the same picture as the color one.
        switch(iconType)
        {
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
            
        // Any other icon type yields null, which SimpleBeanInfo callers treat as no icon
        // available.
        default:    
            return null;
        }
    }
    
    public BeanDescriptor getBeanDescriptor() {
        // The assignment inside the conditional stores the looked-up class so later calls skip
        // Class.forName.
        BeanDescriptor result = new BeanDescriptor(meterClass == null ? meterClass = classForName("com.prinofen.widgets.Meter") : meterClass);
        result.setDisplayName(BeanBoxStrings.getString("METER_NAME"));
        return result;
    }
    
    public MethodDescriptor[] getMethodDescriptors() {
        // The false flag is passed to the factory here, whereas MotorControlBeanInfo passes true
        // for the same call.
        return PropertyDescriptorFactory.getBasicMethods(meterClass == null ? meterClass = classForName("com.prinofen.widgets.Meter") : meterClass, false);
    }
    
    public PropertyDescriptor[] getPropertyDescriptors()
    {
        // Built only once; later calls return the same array, so callers must not modify its
        // contents.
        if (pd == null)
        {
            // Each factory call below appends to this vector, so the call order is the order of
            // the descriptors in the returned array.
            Vector propDescs = new Vector(32);
            
            PropertyDescriptorFactory.getBasicProperties(
                meterClass == null ? meterClass = classForName("com.prinofen.widgets.Meter") : meterClass,
                propDescs
                );

            PropertyDescriptorGuiFactory.getLabelProperties(
                meterClass == null ? meterClass = classForName("com.prinofen.widgets.Meter") : meterClass,
                propDescs
                );

            PropertyDescriptorGuiFactory.getNumericScaleProperties(
                meterClass == null ? meterClass = classForName("com.prinofen.widgets.Meter") : meterClass,
                propDescs
                );

            PropertyDescriptorFactory.getScalingProperties(
                meterClass == null ? meterClass = classForName("com.prinofen.widgets.Meter") : meterClass,
                propDescs
                );

            PropertyDescriptorGuiFactory.getMeterProperties(
                meterClass == null ? meterClass = classForName("com.prinofen.widgets.Meter") : meterClass,
                propDescs
                );

            PropertyDescriptorGuiFactory.getMeterLimitProperties(
                meterClass == null ? meterClass = classForName("com.prinofen.widgets.Meter") : meterClass,
                propDescs
                );

            PropertyDescriptorGuiFactory.getBorderProperties(
                meterClass == null ? meterClass = classForName("com.prinofen.widgets.Meter") : meterClass,
                propDescs
                );

            PropertyDescriptorFactory.getPlcValueProperties(
                meterClass == null ? meterClass = classForName("com.prinofen.widgets.Meter") : meterClass,
                propDescs
                );

            // Copying into an array of exactly size() leaves no trailing null entries.
            pd = new PropertyDescriptor[propDescs.size()];
            propDescs.copyInto(pd);
        }
        return pd;
    }
    
    static Class classForName(String classname)
    {
        try {
            return Class.forName(classname);

        } catch (ClassNotFoundException e) {
            // A missing bean class is rethrown as an Error, so callers are not forced to handle a
            // checked exception.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
