/*
 * Supplies JavaBeans introspection data for ExtLiveText: a display name looked up from a string
 * resource, one icon for the colour sizes, and an explicit list of seven editable properties with
 * display labels. The address property is edited through AddressEditor.
 */
package com.prinofen.widgets;

import com.prinofen.factorycast.AddressEditor;
import com.prinofen.gde.GdeBeanSupport;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * The is a ExtLiveTextBeanInfo class to override the default information.
 *
 */
public class ExtLiveTextBeanInfo extends SimpleBeanInfo {

    /**
     * Overrides <code>getBeanDescriptor</code>, providing
     * the default beans name and display name.
     */
    public BeanDescriptor getBeanDescriptor() {
        BeanDescriptor bdesc = new BeanDescriptor(ExtLiveText.class);
        bdesc.setDisplayName(BeanBoxStrings.getString("TEXTDISPLAY_NAME"));
        return bdesc;
    }


    /**
     * Return the icon for the requested variant
     */
    public Image getIcon(int iconKind) {
        Image img = null;
        switch (iconKind) {
        case BeanInfo.ICON_COLOR_16x16:
        case BeanInfo.ICON_COLOR_32x32:
            // Both colour sizes share one image; monochrome icon kinds get null.
            img = GdeBeanSupport.loadImage(this, "LTD_TB.png");
            break;
        default:
            img =  null;
        }
        return img;
    }

    /** define the synthetic property descriptors */
    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
            // Each descriptor built from a name and class finds the matching is/get and set
            // methods by naming convention, and throws IntrospectionException when they are
            // absent.
            PropertyDescriptor _name
                = new PropertyDescriptor("name",  ExtLiveText.class);
            _name.setDisplayName("Name");
            PropertyDescriptor _address
                = new PropertyDescriptor("address",   ExtLiveText.class);
            _address.setDisplayName("Address");
            _address.setPropertyEditorClass(AddressEditor.class);
            PropertyDescriptor _maxLength
                = new PropertyDescriptor("maxLength",  ExtLiveText.class);
            _maxLength.setDisplayName("Max. Text Length (bytes)");
            PropertyDescriptor _color
                = new PropertyDescriptor("foreground",  ExtLiveText.class);
            _color.setDisplayName("Text Color");
            PropertyDescriptor _font
                = new PropertyDescriptor("font",  ExtLiveText.class);
            _font.setDisplayName("Text Font");
            PropertyDescriptor _swap
                = new PropertyDescriptor("swapBytesEnabled",  ExtLiveText.class);
            _swap.setDisplayName("Swap Bytes");
            PropertyDescriptor _value
                = new PropertyDescriptor("value",  ExtLiveText.class);
            _value.setDisplayName("Value");

            return new PropertyDescriptor[] {
                _name,
                _address,
                _maxLength,
                _color,
                _font,
                _swap,
                _value,
            };
        } catch (IntrospectionException e) {
            // On failure this returns null, which the Introspector takes as a request to find the
            // properties by reflection instead.
            e.printStackTrace();
        }
        return null;
    }

}
