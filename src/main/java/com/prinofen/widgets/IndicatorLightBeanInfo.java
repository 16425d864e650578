/*
 * Describes IndicatorLight to a bean builder tool: its localized display name, 16 and 32 pixel
 * icons, and its property and method descriptors. Icons and the property array are built on first
 * request and kept in fields, so later calls return the same objects. The property list is
 * assembled from shared factory helpers, one group at a time.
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
 *
 * BeanInfo for IndicatorLight.
 *
 */

public class IndicatorLightBeanInfo extends SimpleBeanInfo {

  private PropertyDescriptor[] pd;
  private Image icon16, icon32;

  public BeanDescriptor getBeanDescriptor() {
    BeanDescriptor bd
      = new BeanDescriptor(IndicatorLight.class);
    bd.setDisplayName(BeanBoxStrings.getString("INDICATORLT_NAME"));
    return bd;
  }

  /**
   * Colour and mono requests of the same size share one image; any other kind returns null.
   */
  public Image getIcon(int kind){
    switch(kind) {
      case BeanInfo.ICON_COLOR_16x16:
      case BeanInfo.ICON_MONO_16x16:
        if (icon16 == null)
          icon16 = GdeBeanSupport.loadImage(this, "IL16c.gif");
        return icon16;
      case BeanInfo.ICON_COLOR_32x32:
      case BeanInfo.ICON_MONO_32x32:
        if (icon32 == null)
          icon32 = GdeBeanSupport.loadImage(this, "IL32c.gif");
        return icon32;
    }
    return null;
  }

  // ------- PROPERTIES -----

  public PropertyDescriptor[] getPropertyDescriptors() {

    // The helpers append in call order, which fixes the property order: basic, label, indicator,
    // border, then PLC value properties.
    if (pd == null) {
      // 32 is only the starting capacity; the Vector grows if the helpers add more.
      Vector properties = new Vector(32);
      PropertyDescriptorFactory.getBasicProperties(IndicatorLight.class,
                                        properties);

      PropertyDescriptorGuiFactory.getLabelProperties(IndicatorLight.class,
                                      properties);
      PropertyDescriptorGuiFactory.getIndicatorProperties(IndicatorLight.class,
                                      properties);
      PropertyDescriptorGuiFactory.getBorderProperties(IndicatorLight.class,
                                      properties);
      PropertyDescriptorFactory.getPlcValueProperties(IndicatorLight.class,
                                      properties);

      // Copies the collected descriptors into an exactly sized array that is cached for later
      // calls.
      pd = new PropertyDescriptor[properties.size()];
      properties.copyInto(pd);
    }
    return pd;
  }

  public MethodDescriptor[] getMethodDescriptors() {
      return PropertyDescriptorFactory.getBasicMethods(IndicatorLight.class, false);
  }

}
