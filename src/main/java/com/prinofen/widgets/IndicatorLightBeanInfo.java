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
 *
 * BeanInfo for IndicatorLight.
 *
 */

public class IndicatorLightBeanInfo extends SimpleBeanInfo {

  /**
   * The descriptor array is built once on first request and cached for later calls.
   */
  private PropertyDescriptor[] pd;
  private Image icon16, icon32;

  public BeanDescriptor getBeanDescriptor() {
    // The bean class is looked up by name on first use and kept in the static field; every method
    // repeats this lazy lookup.
    BeanDescriptor bd
      = new BeanDescriptor(indicatorLightClass == null
                    ? (indicatorLightClass = classForName("com.prinofen.widgets.IndicatorLight")) : indicatorLightClass);
    bd.setDisplayName(BeanBoxStrings.getString("INDICATORLT_NAME"));
    return bd;
  }

  public Image getIcon(int kind){
    switch(kind) {
      case BeanInfo.ICON_COLOR_16x16:
      case BeanInfo.ICON_MONO_16x16:
        // Mono requests get the same colour image; each size is loaded once and cached.
        if (icon16 == null)
          icon16 = GdeBeanSupport.loadImage(this, "IL16c.gif");
        return icon16;
      case BeanInfo.ICON_COLOR_32x32:
      case BeanInfo.ICON_MONO_32x32:
        if (icon32 == null)
          icon32 = GdeBeanSupport.loadImage(this, "IL32c.gif");
        return icon32;
    }
    // Icon kinds other than the four handled above return null, meaning no icon.
    return null;
  }

  // ------- PROPERTIES -----

  public PropertyDescriptor[] getPropertyDescriptors() {

    if (pd == null) {
      // The order in which groups are added sets the order of the descriptors: basic, label,
      // indicator, border, then PLC value properties.
      Vector properties = new Vector(32);
      PropertyDescriptorFactory.getBasicProperties(indicatorLightClass == null
                                      ? (indicatorLightClass = classForName("com.prinofen.widgets.IndicatorLight")) : indicatorLightClass,
                                        properties);

      PropertyDescriptorGuiFactory.getLabelProperties(indicatorLightClass == null
                                      ? (indicatorLightClass = classForName("com.prinofen.widgets.IndicatorLight")) : indicatorLightClass,
                                      properties);
      PropertyDescriptorGuiFactory.getIndicatorProperties(indicatorLightClass == null
                                      ? (indicatorLightClass = classForName("com.prinofen.widgets.IndicatorLight")) : indicatorLightClass,
                                      properties);
      PropertyDescriptorGuiFactory.getBorderProperties(indicatorLightClass == null
                                      ? (indicatorLightClass = classForName("com.prinofen.widgets.IndicatorLight")) : indicatorLightClass,
                                      properties);
      PropertyDescriptorFactory.getPlcValueProperties(indicatorLightClass == null
                                      ? (indicatorLightClass = classForName("com.prinofen.widgets.IndicatorLight")) : indicatorLightClass,
                                      properties);

      pd = new PropertyDescriptor[properties.size()];
      properties.copyInto(pd);
    }
    return pd;
  }

  public MethodDescriptor[] getMethodDescriptors() {
      return PropertyDescriptorFactory.getBasicMethods(indicatorLightClass == null
                                      ? (indicatorLightClass = classForName("com.prinofen.widgets.IndicatorLight")) : indicatorLightClass, false);
  }

  // bean class, looked up lazily by name
  static Class indicatorLightClass;
  static Class classForName(String s) {
    try {
      return Class.forName(s);
    } catch (ClassNotFoundException e) {
      // A missing bean class is rethrown as an Error, since these BeanInfo methods cannot throw
      // checked exceptions.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
