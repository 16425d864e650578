/*
 * Describes GenericImage to a bean builder: its display name comes from the string bundle, its
 * toolbar icons are loaded on demand, its property list is assembled from shared descriptor
 * factories, and its methods come from the basic method set.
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
 * JavaBean description.
 */

public class GenericImageBeanInfo extends SimpleBeanInfo
{
    /**
     * Built on the first getPropertyDescriptors call and cached; later calls return the same
     * array.
     */
    private PropertyDescriptor[] pd;

    private Image icon16;
    private Image icon32;

    /**
     * Gets the BeanDescriptor.
     */
    public BeanDescriptor getBeanDescriptor()
    {
        BeanDescriptor bd = new BeanDescriptor(GenericImage.class);
        bd.setDisplayName(BeanBoxStrings.getString("GENERICBITMAP_NAME"));
        return bd;
    }

    /**
     * Gets an icon
     */
    public Image getIcon(int iconKind)
    {
        switch (iconKind)
        {
        case BeanInfo.ICON_COLOR_16x16:
        case BeanInfo.ICON_MONO_16x16:
            // Each size is loaded once on first request; both sizes use the same image file but
            // are loaded and cached separately.
            if (icon16 == null)
                icon16 = GdeBeanSupport.loadImage(this, "Bitmap_TB.png");
            return icon16;

        case BeanInfo.ICON_COLOR_32x32:
        case BeanInfo.ICON_MONO_32x32:
            if (icon32 == null)
                icon32 = GdeBeanSupport.loadImage(this, "Bitmap_TB.png");
            return icon32;

        default:
            break;
        }
        // Any other iconKind gets null, meaning no icon of that kind.
        return null;
    }
    
    
    /**
     * Gets the PropertyDescriptors
     */
    public PropertyDescriptor[] getPropertyDescriptors()
    {
        if (pd == null)
        {
            Vector v = new Vector(32);
            // The call order sets the order of the properties: generic ones first, then border,
            // then the PLC value properties.
            PropertyDescriptorGuiFactory.getGenericProperties(GenericImage.class, v);
            PropertyDescriptorGuiFactory.getBorderProperties(GenericImage.class, v);
            PropertyDescriptorFactory.getPlcValueProperties(GenericImage.class, v);
            pd = new PropertyDescriptor[v.size()];
            v.copyInto(pd);
        }
        return pd;
    }

    /**
     * Gets the MethodDescriptor
     */
    public MethodDescriptor[] getMethodDescriptors()
    {
        // Not cached, so a new descriptor array is requested from the factory on each call.
        return PropertyDescriptorFactory.getBasicMethods(GenericImage.class, false);
    }

}
