/*
 * Describes the PushButton bean to a bean builder: its display name from a string table, its
 * icons, and the properties and methods it exposes. Icons and the property list are built on first
 * request and cached in fields, so later calls return the same objects.
 */
package com.prinofen.widgets;

import com.prinofen.gde.GdeBeanSupport;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.util.Vector;

public class PushButtonBeanInfo extends java.beans.SimpleBeanInfo {

    private PropertyDescriptor[] pd;
    private Image icon16, icon32;

    public PushButtonBeanInfo() {
    }

    public BeanDescriptor getBeanDescriptor() {
        BeanDescriptor bean = new BeanDescriptor(PushButton.class);
        bean.setDisplayName(BeanBoxStrings.getString("PUSHBUTTON_NAME"));
        return bean;
    }

    public Image getIcon(int iconType) {
        switch (iconType) {
        case BeanInfo.ICON_COLOR_16x16:
        case BeanInfo.ICON_MONO_16x16:
            // Colour and mono requests of the same size share one image, loaded on first use; any
            // other icon type falls through to null.
            if (this.icon16 == null)
                this.icon16 = GdeBeanSupport.loadImage(this,"PB16c.gif");
            return this.icon16;

        case BeanInfo.ICON_COLOR_32x32:
        case BeanInfo.ICON_MONO_32x32:
            if (this.icon32 == null)
                this.icon32 = GdeBeanSupport.loadImage(this,"PB32c.gif");
            return this.icon32;
        }
        return null;
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        // Descriptor groups are appended in this order into one vector and copied into an array
        // once; every later call returns that cached array.
        if (this.pd == null) {
            Vector properties = new Vector(32);

            PropertyDescriptorFactory.getBasicProperties(PushButton.class,properties);
            PropertyDescriptorFactory.getValuesProperties(PushButton.class,properties);
            PropertyDescriptorGuiFactory.getLabelProperties(PushButton.class,properties);
            PropertyDescriptorGuiFactory.getButtonProperties(PushButton.class,properties);
            PropertyDescriptorGuiFactory.getBorderProperties(PushButton.class,properties);

            this.pd = new PropertyDescriptor[properties.size()];
            properties.copyInto(this.pd);
        }
        return this.pd;
    }

    public MethodDescriptor[] getMethodDescriptors() {
        return PropertyDescriptorFactory.getBasicMethods(PushButton.class, true);
    }

}
