/*
 * JavaBeans property editor that shows a meter pointer type, stored as an int, as a localised
 * name. The names are loaded once from a resource bundle, in the language from GlobalConfig, into
 * tags, indexed by the MeterGui pointer constants.
 */
package com.prinofen.widgets;

import com.prinofen.misc.GlobalConfig;

import java.beans.PropertyEditorSupport;
import java.util.Locale;
import java.util.ResourceBundle;

public class PointerTypeEditor extends PropertyEditorSupport
{


	private static final String bundle = "com.prinofen.widgets.BeanBoxStrBundle";
	private static final String language = GlobalConfig.getLanguage();
  
  private static final ResourceBundle strings = ResourceBundle.getBundle(bundle, new Locale(language,""));
  
	private static String[] tags = new String[3];

	private int idPtrType;
    

	static
	{
		// The tags array has three slots, so these constants must be distinct values from 0 to 2.
		tags[MeterGui.ARROW_POINTER] = strings.getString ("ARROW_PTR");
		tags[MeterGui.HAND_POINTER] = strings.getString ("HAND_PTR");
		tags[MeterGui.NEEDLE_POINTER] = strings.getString ("NEEDLE_PTR");
	}
	
  public Object getValue ()
  {
    return new Integer(idPtrType);
  }
  
  public void setValue (Object value)
  {
    // Throws ClassCastException for anything but an Integer.
    idPtrType = ((Integer) value).intValue();
  }

  public String getAsText ()
  {
    // idPtrType must be a valid tags index, or this throws.
    return tags[idPtrType];
  }

  public void setAsText (String text) throws java.lang.IllegalArgumentException
  {               
    for (int i = 0; i < tags.length; ++i)
    {
      // Matches the localised text exactly and case-sensitively. Any other text throws below.
      if (text.equals(tags[i]))
      {
        idPtrType = i;
        firePropertyChange ();
        return;
      }
    }    
    throw new IllegalArgumentException (text);
  }

  public String[] getTags()
  { return tags; }

  public String getJavaInitializationString()
  { return "(int)" + idPtrType; } 
}
