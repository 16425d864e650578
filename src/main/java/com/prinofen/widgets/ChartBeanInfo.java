package com.prinofen.widgets;

import com.prinofen.gde.GdeBeanSupport;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.Vector;

/**
 * Describes Chart to bean builders, with ChartCustomizer as its customizer.
 */
public class ChartBeanInfo extends SimpleBeanInfo {


  private PropertyDescriptor[] pd;  // list of the properties
  private Image icon16, icon32;

//------------------ override BeanInfo methods -------------------------------

public BeanDescriptor getBeanDescriptor() {  // return a bean descriptor object
  // Chart is paired with ChartCustomizer as the customizer class named here.
  BeanDescriptor bd = new BeanDescriptor(Chart.class, ChartCustomizer.class);
  // the display name of the Bean comes from BeanBoxStrings
  bd.setDisplayName(BeanBoxStrings.getString("CHART_NAME"));
  return bd;
}

public Image getIcon(int iconKind) {
    switch(iconKind) {
    case java.beans.BeanInfo.ICON_COLOR_16x16:
    case java.beans.BeanInfo.ICON_MONO_16x16:
      // Colour and mono requests share one image; it is loaded once and then cached.
      if(icon16 == null) icon16 = GdeBeanSupport.loadImage(this,"CR16c.gif");
      return icon16;
    case java.beans.BeanInfo.ICON_COLOR_32x32:
    case java.beans.BeanInfo.ICON_MONO_32x32:
      if(icon32 == null) icon32 = GdeBeanSupport.loadImage(this,"CR32c.gif");
      // Any other icon kind returns null, which BeanInfo treats as "no icon".
      return icon32;
    }
    // else not allowed
    return null;
  }



public PropertyDescriptor[] getPropertyDescriptors() {
  // The descriptors are built once for each BeanInfo instance and then reused.
  if(pd == null) {
    Vector prop = new Vector();
    // load standard GdeBean properties
    PropertyDescriptorFactory.getGraphicalObjectProperties(Chart.class, prop);
    // copy to array
    pd = new PropertyDescriptor[prop.size()];
    prop.copyInto(pd);
  }
  // else return cached value
  return pd;
}

public MethodDescriptor[] getMethodDescriptors() {
  // Not cached, so a new array is built on every call.
  return PropertyDescriptorFactory.getBasicMethods(Chart.class, false);
}

}
