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
 * Bean metadata for DirectOutput; the class, descriptors and icons are looked up on first use and
 * cached.
 */
public class DirectOutputBeanInfo extends SimpleBeanInfo
{

  public BeanDescriptor getBeanDescriptor()
  {
    // The class is resolved by name once and stored in a static field shared by later calls.
    BeanDescriptor descriptor = new BeanDescriptor(directOutputClass == null ? (directOutputClass = classForName("com.prinofen.widgets.DirectOutput")) : directOutputClass);
    descriptor.setDisplayName(BeanBoxStrings.getString("DIRECTOUT_NAME"));
    return descriptor;
  }

  public Image getIcon(int type)
  {
    switch (type) {
    case BeanInfo.ICON_COLOR_16x16:
    case BeanInfo.ICON_MONO_16x16:
      // Mono and color requests share the same image, loaded only on first request.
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
    // Descriptors are built once per BeanInfo instance; the order of the factory calls sets the
    // order in which properties are listed.
    if (pd == null) {
      Vector all = new Vector(32);
      PropertyDescriptorFactory.getBasicProperties(directOutputClass == null ? (directOutputClass = classForName("com.prinofen.widgets.DirectOutput")) : directOutputClass, all);
      PropertyDescriptorGuiFactory.getLabelProperties(directOutputClass == null ? (directOutputClass = classForName("com.prinofen.widgets.DirectOutput")) : directOutputClass, all);
      PropertyDescriptorFactory.getScalingProperties(directOutputClass == null ? (directOutputClass = classForName("com.prinofen.widgets.DirectOutput")) : directOutputClass, all);
      PropertyDescriptorFactory.getMinMaxInputProperties(directOutputClass == null ? (directOutputClass = classForName("com.prinofen.widgets.DirectOutput")) : directOutputClass, all);
      PropertyDescriptorGuiFactory.getBorderProperties(directOutputClass == null ? (directOutputClass = classForName("com.prinofen.widgets.DirectOutput")) : directOutputClass, all);
      pd = new PropertyDescriptor[all.size()];
      all.copyInto(pd);
    }
    return pd;
  }

  public MethodDescriptor[] getMethodDescriptors()
  {
    return PropertyDescriptorFactory.getBasicMethods(directOutputClass == null ? (directOutputClass = classForName("com.prinofen.widgets.DirectOutput")) : directOutputClass, true);
  }

  private PropertyDescriptor[] pd;
  private Image icon16, icon32;
  static Class directOutputClass;

  /**
   * A missing class is rethrown as an Error, since the described bean must be present.
   */
  static Class classForName(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
