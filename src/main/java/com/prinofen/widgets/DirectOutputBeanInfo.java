/*
 * Describes DirectOutput to a bean builder. It supplies a display name from BeanBoxStrings, 16-
 * and 32-pixel icons, property descriptors gathered from the shared factories, and the basic
 * method descriptors.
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
 * Bean metadata for DirectOutput; the descriptors and icons are built on first use and cached.
 */
public class DirectOutputBeanInfo extends SimpleBeanInfo
{

  public BeanDescriptor getBeanDescriptor()
  {
    // A new descriptor is built on every call; only the icons and property descriptors are kept.
    BeanDescriptor descriptor = new BeanDescriptor(DirectOutput.class);
    descriptor.setDisplayName(BeanBoxStrings.getString("DIRECTOUT_NAME"));
    return descriptor;
  }

  public Image getIcon(int type)
  {
    switch (type) {
    // Colour and mono requests of one size share a single image, loaded once; any other icon type
    // gets null.
    case BeanInfo.ICON_COLOR_16x16:
    case BeanInfo.ICON_MONO_16x16:
      if (icon16 == null)
        icon16 = GdeBeanSupport.loadImage(this, "DO16c.gif");
      return icon16;
    case BeanInfo.ICON_COLOR_32x32:
    case BeanInfo.ICON_MONO_32x32:
      if (icon32 == null)
        icon32 = GdeBeanSupport.loadImage(this, "DO32c.gif");
      return icon32;
    default:
      return null;
    }
  }

  public PropertyDescriptor[] getPropertyDescriptors()
  {
    if (pd == null) {
      // Groups are appended in this order: basic, label, scaling, min/max input, border. The array
      // is built once, and the same instance is returned after that.
      Vector all = new Vector(32);
      PropertyDescriptorFactory.getBasicProperties(DirectOutput.class, all);
      PropertyDescriptorGuiFactory.getLabelProperties(DirectOutput.class, all);
      PropertyDescriptorFactory.getScalingProperties(DirectOutput.class, all);
      PropertyDescriptorFactory.getMinMaxInputProperties(DirectOutput.class, all);
      PropertyDescriptorGuiFactory.getBorderProperties(DirectOutput.class, all);
      pd = new PropertyDescriptor[all.size()];
      all.copyInto(pd);
    }
    return pd;
  }

  public MethodDescriptor[] getMethodDescriptors()
  {
    return PropertyDescriptorFactory.getBasicMethods(DirectOutput.class, true);
  }

  private PropertyDescriptor[] pd;
  private Image icon16, icon32;

}
