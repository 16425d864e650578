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
 * Bargraph BeanInfo
 * 
 */
public class ExtBargraphBeanInfo extends SimpleBeanInfo
{
  private PropertyDescriptor[] pd = null;

  private Image icon16, icon32; 

  /**
   * Constructs a descriptor for the Bargraph bean
   * 
   * @return bean descriptor
   */
  public BeanDescriptor getBeanDescriptor()
  {
    BeanDescriptor bd = new BeanDescriptor(ExtBargraph.class);
    bd.setDisplayName(BeanBoxStrings.getString("EXTBARGRAPH_NAME"));
    return bd;
  }

  /**
   * Returns the icon of the specified type.
   * 
   * @param iconKind The kind of icon requested. This should be ICON_COLOR_16x16,
   *          ICON_COLOR_32x32, ICON_MONO_16x16, or ICON_MONO_32x32.
   * @return An java.awt.Image object representing the icon
   */
  public Image getIcon(int iconKind)
  {
    // Colour and mono requests get the same image, and both sizes load the same file; each is
    // loaded once per instance.
    switch (iconKind)
    {
      case BeanInfo.ICON_COLOR_16x16:
      case BeanInfo.ICON_MONO_16x16:
        if (icon16 == null)
          icon16 = GdeBeanSupport.loadImage(this, "Bargraph_TB.png");
        return icon16;
      case BeanInfo.ICON_COLOR_32x32:
      case BeanInfo.ICON_MONO_32x32:
        if (icon32 == null)
          icon32 = GdeBeanSupport.loadImage(this, "Bargraph_TB.png");
        return icon32;
    }
    // Any other icon kind has no image.
    return null;
  }

  /**
   * Gets the BeanInfo's property descriptors.
   * 
   * @return An array of PropertyDescriptors describing the editable properties
   *         supported by this bean. May return null if the information should be
   *         obtained by automatic analysis.
   */
  public PropertyDescriptor[] getPropertyDescriptors()
  {
    // The descriptor array is built once and cached; the order of the groups below is the order in
    // which the properties are listed.
    if (pd == null)
    {
      // Each factory call appends descriptors for the same bean class into this shared vector.
      Vector p = new Vector(32);
      PropertyDescriptorFactory.getBasicProperties(ExtBargraph.class, p);
      PropertyDescriptorGuiFactory.getLabelProperties(ExtBargraph.class, p);
      PropertyDescriptorFactory.getScalingProperties(ExtBargraph.class, p);
      PropertyDescriptorGuiFactory.getBarProperties(ExtBargraph.class, p);
      PropertyDescriptorGuiFactory.getLimitProperties(ExtBargraph.class, p);
      PropertyDescriptorGuiFactory.getBorderProperties(ExtBargraph.class, p);
      PropertyDescriptorFactory.getPlcValueProperties(ExtBargraph.class, p);
      pd = new PropertyDescriptor[p.size()];
      p.copyInto(pd);
    }
    return pd;
  }

  /**
   * Gets the BeanInfo's method descriptors.
   * 
   * @return An array of MethodDescriptors describing the methods provided by
   *         this bean
   */
  public MethodDescriptor[] getMethodDescriptors()
  {
    // Method descriptors are not cached; each call builds a new array.
    return PropertyDescriptorFactory.getBasicMethods(ExtBargraph.class, false);
  }
  
}
