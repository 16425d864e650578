/*
 * Describes VSelector to bean builder tools. The display name comes from BeanBoxStrings, icons are
 * loaded on first request and cached, and property descriptors are gathered once from the factory
 * groups. Method descriptors come from the basic factory.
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

public class VSelectorBeanInfo
    extends SimpleBeanInfo {
  private PropertyDescriptor[] pd;
  private Image icon16, icon32;

  public BeanDescriptor getBeanDescriptor() {
    BeanDescriptor bd = new BeanDescriptor(VSelector.class);
    bd.setDisplayName(BeanBoxStrings.getString("VSELECTOR_NAME"));
    return bd;
  }

  public Image getIcon(int iconKind) {
    // Color and mono requests of one size share the same image. Any other kind gets null.
    switch (iconKind) {
    case BeanInfo.ICON_COLOR_16x16:
    case BeanInfo.ICON_MONO_16x16:
      if (icon16 == null)
        icon16 = GdeBeanSupport.loadImage(this, "VSL16c.gif");
      return icon16;
    case BeanInfo.ICON_COLOR_32x32:
    case BeanInfo.ICON_MONO_32x32:
      if (icon32 == null)
        icon32 = GdeBeanSupport.loadImage(this, "VSL32c.gif");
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
      PropertyDescriptorFactory.getBasicProperties(VSelector.class, p);
      PropertyDescriptorGuiFactory.getSelectorProperties(VSelector.class, p);
      PropertyDescriptorGuiFactory.getLabelProperties(VSelector.class, p);
      PropertyDescriptorGuiFactory.getListScaleProperties(VSelector.class, p);
      PropertyDescriptorGuiFactory.getBorderProperties(VSelector.class, p);
      pd = new PropertyDescriptor[p.size()];
      p.copyInto(pd);
    }
    return pd;
  }

  public MethodDescriptor[] getMethodDescriptors() {
    return PropertyDescriptorFactory.getBasicMethods(VSelector.class, true);
  }
}
