/*
 * Describes DisplayLink to a bean builder: its display name, lazily loaded icons, and four
 * properties with localized display names.
 */
package com.prinofen.widgets;

import com.prinofen.gde.GdeBeanSupport;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class DisplayLinkBeanInfo extends SimpleBeanInfo
{

  public BeanDescriptor getBeanDescriptor()
  {
    // Not cached; each call builds a new descriptor.
    BeanDescriptor descriptor = new BeanDescriptor(DisplayLink.class);
    descriptor.setDisplayName(BeanBoxStrings.getString("DISPLAYLINK_NAME"));
    return descriptor;
  }

  public Image getIcon(int type)
  {
    switch (type) {
    // Mono and colour requests of one size share one image, loaded on first request; any other
    // type gets null.
    case BeanInfo.ICON_COLOR_16x16:
    case BeanInfo.ICON_MONO_16x16:
      if (icon16 == null)
        icon16 = GdeBeanSupport.loadImage(this, "DL16c.gif");
      return icon16;
    case BeanInfo.ICON_COLOR_32x32:
    case BeanInfo.ICON_MONO_32x32:
      if (icon32 == null)
        icon32 = GdeBeanSupport.loadImage(this, "DL32c.gif");
      return icon32;
    default:
      return null;
    }
  }

  public PropertyDescriptor[] getPropertyDescriptors()
  {
    try {
      // Each PropertyDescriptor looks up the named getter and setter on DisplayLink. If a lookup
      // throws, the stack trace is printed and pd keeps its old value, which is null on a first
      // failure, so callers may get null.
      if (pd == null) {
        PropertyDescriptor foreground = new PropertyDescriptor("foreground", DisplayLink.class);
        foreground.setDisplayName(BeanBoxStrings.getString("LABELCOLOR_PROP"));
        PropertyDescriptor label = new PropertyDescriptor("label", DisplayLink.class);
        label.setDisplayName(BeanBoxStrings.getString("LABEL_PROP"));
        PropertyDescriptor font = new PropertyDescriptor("font", DisplayLink.class);
        font.setDisplayName(BeanBoxStrings.getString("LABELFONT_PROP"));
        PropertyDescriptor link = new PropertyDescriptor("link", DisplayLink.class);
        link.setDisplayName(BeanBoxStrings.getString("LINK_PROP"));
        // Array order is label, link, foreground, font, not the order in which they were created.
        pd = new PropertyDescriptor[] { label, link, foreground, font };
      }
    } catch (IntrospectionException exception) {
      exception.printStackTrace();
    }
    return pd;
  }

  private PropertyDescriptor[] pd;
  private Image icon16, icon32;

}
