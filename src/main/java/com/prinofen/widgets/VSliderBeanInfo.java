/*
 * Describes VSlider to bean builder tools. The display name comes from BeanBoxStrings, and icons
 * are loaded on first request and cached. Property descriptors are gathered once from the basic,
 * label, numeric scale, scaling, slider and border groups. Method descriptors come from the basic
 * factory.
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

public class VSliderBeanInfo
    extends SimpleBeanInfo {
  private PropertyDescriptor[] pd;
  private Image icon16, icon32;

  public BeanDescriptor getBeanDescriptor() {
    BeanDescriptor bd = new BeanDescriptor(VSlider.class);
    bd.setDisplayName(BeanBoxStrings.getString("VSLIDER_NAME"));
    return bd;
  }

  public Image getIcon(int iconKind) {
    switch (iconKind) {
    case BeanInfo.ICON_COLOR_16x16:
    // Color and mono requests of one size share the same image. Any other kind gets null.
    case BeanInfo.ICON_MONO_16x16:
      if (icon16 == null)
        icon16 = GdeBeanSupport.loadImage(this, "VS16c.gif");
      return icon16;
    case BeanInfo.ICON_COLOR_32x32:
    case BeanInfo.ICON_MONO_32x32:
      if (icon32 == null)
        icon32 = GdeBeanSupport.loadImage(this, "VS32c.gif");
      return icon32;
    default:
      return null;
    }
  }

  public PropertyDescriptor[] getPropertyDescriptors() {
    // Built on the first call only, so later calls return the same array. The order of the factory
    // calls below sets the order of the properties.
    if (pd == null) {
      Vector p = new Vector(32);
      PropertyDescriptorFactory.getBasicProperties(VSlider.class, p);
      PropertyDescriptorGuiFactory.getLabelProperties(VSlider.class, p);
      PropertyDescriptorGuiFactory.getNumericScaleProperties(VSlider.class, p);
      PropertyDescriptorFactory.getScalingProperties(VSlider.class, p);
      PropertyDescriptorGuiFactory.getSliderProperties(VSlider.class, p);
      PropertyDescriptorGuiFactory.getBorderProperties(VSlider.class, p);
      pd = new PropertyDescriptor[p.size()];
      p.copyInto(pd);
    }
    return pd;
  }

  public MethodDescriptor[] getMethodDescriptors() {
    return PropertyDescriptorFactory.getBasicMethods(VSlider.class, true);
  }
}
