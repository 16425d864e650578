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
 * Object that describes the GDE dialog box for editing
 * and setting up the <code>HSelector</code> widget's properties.
 *
 */
public class HSelectorBeanInfo extends SimpleBeanInfo
{
  // icons
  private Image icon16;
  private Image icon32;

  // properties
  private PropertyDescriptor[] pd;

  /**
   * Retrieves the descriptor of the bean.
   *
   * @return The descriptor of the bean.
   */
  public BeanDescriptor getBeanDescriptor()
  {
    BeanDescriptor descriptor = new BeanDescriptor (HSelector.class);
    descriptor.setDisplayName (BeanBoxStrings.getString ("HSELECTOR_NAME"));
    return descriptor;
  }

  /**
   * Retrieves an image representing the icon for a bean (either 16X16
   * or 32X32, depending on the constant parameter passed to the method).
   *
   * @param iconKind The parameter which indicates the size of the icon, 16X16 or 32X32 pixels.
   *
   * @return The icon, represented as an image.
   */
  public Image getIcon (int iconKind)
  {
    // Colour and mono requests get the same colour image; each size is loaded only on first use
    // and then reused.
    switch (iconKind) {
      case BeanInfo.ICON_COLOR_16x16:
      case BeanInfo.ICON_MONO_16x16:
        if (icon16 == null)
          icon16 = GdeBeanSupport.loadImage (this, "HSL16c.gif");
        return icon16;
      case BeanInfo.ICON_COLOR_32x32:
      case BeanInfo.ICON_MONO_32x32:
        if (icon32 == null)
          icon32 = GdeBeanSupport.loadImage (this, "HSL32c.gif");
        return icon32;
      default:
        // Other icon kinds have no image and return null.
        return null;
    }
  }

  /**
   * Retrieves an array of property descriptors for the bean.
   *
   * @return An array of descriptors for all the properties of the bean.
   */
  public PropertyDescriptor[] getPropertyDescriptors()
  {
    // The descriptors are built only once per BeanInfo instance and the same array is returned
    // afterwards.
    if (pd == null) {
      Vector vector = new Vector (32);

      // The order of these calls sets the order of the properties in the array.
      PropertyDescriptorFactory.getBasicProperties (HSelector.class, vector);

      PropertyDescriptorGuiFactory.getSelectorProperties (HSelector.class, vector);

      PropertyDescriptorGuiFactory.getLabelProperties (HSelector.class, vector);

      PropertyDescriptorGuiFactory.getListScaleProperties (HSelector.class, vector);

      PropertyDescriptorGuiFactory.getBorderProperties (HSelector.class, vector);

      // The vector is copied into an array sized exactly to the number of descriptors.
      pd = new PropertyDescriptor[vector.size()];
      vector.copyInto (pd);
    }

    return pd;
  }

  /**
   * Retrieves an array of method descriptors for the bean.
   * <p>
   * The GDE uses the introspection mechanism in Java Beans to retrieve descriptors of the class's methods.
   *
   * @return The method descriptors.
   */
  public MethodDescriptor[] getMethodDescriptors()
  {
    // The true argument is passed on to getBasicMethods as is.
    return PropertyDescriptorFactory.getBasicMethods (HSelector.class, true);
  }

} /* HSelectorBeanInfo */
