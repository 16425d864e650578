package com.prinofen.widgets;

import com.prinofen.gde.GdeBeanSupport;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * BeanInfo class for BargraphCarre Bean
 * 
 */
public class ExtBargraphCarreBeanInfo extends ExtBargraphBeanInfo
{
  /**
   * Shadows the parent's fields; property descriptors still come from the parent's cached array.
   */
  private PropertyDescriptor[] pd = null;

  private Image icon16, icon32;

  // the bar graph family shares one display name, as the meters and lights do
  public BeanDescriptor getBeanDescriptor() {
    BeanDescriptor bd = new BeanDescriptor(ExtBargraphCarre.class);
    bd.setDisplayName(BeanBoxStrings.getString("EXTBARGRAPH_NAME"));
    return bd;
  }
 
/**Returns the icon of the specified type.
   * @param iconKind The kind of icon requested. This should be
   * ICON_COLOR_16x16, ICON_COLOR_32x32, ICON_MONO_16x16,
   * or ICON_MONO_32x32.
   *
   * @return An java.awt.Image object corresponding to the icon
 */
  public Image getIcon(int iconKind) {
    // Same icon file for every size and colour mode; any unknown kind returns null.
    switch ( iconKind ) {
    case BeanInfo.ICON_COLOR_16x16:
    case BeanInfo.ICON_MONO_16x16:
      		if(icon16 == null)
      			icon16 = GdeBeanSupport.loadImage(this, "Bargraph_carre_TB.png");
      		return icon16;
    case BeanInfo.ICON_COLOR_32x32:
    case BeanInfo.ICON_MONO_32x32:
			
      		if(icon32 == null)
  			icon32 = GdeBeanSupport.loadImage(this, "Bargraph_carre_TB.png");
      		return icon32;
    	}
    	return null;
  }

}
