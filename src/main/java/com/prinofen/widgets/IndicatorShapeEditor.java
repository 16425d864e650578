/*
 * Property editor that lets a builder tool pick the light's shape by name. The four names are
 * loaded once from a resource bundle for the configured language and stored at the indices given
 * by the IndicatorLightGui shape constants. The editor's value is the shape id: getAsText looks it
 * up in the table, setAsText searches the table for it, and getJavaInitializationString writes it
 * as an int literal.
 */
package com.prinofen.widgets;

import com.prinofen.misc.GlobalConfig;

import java.beans.PropertyEditorSupport;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 *
 * IndicatorShapeEditor.java
 *
 */

public class IndicatorShapeEditor extends PropertyEditorSupport {

    private static final String bundle = "com.prinofen.widgets.BeanBoxStrBundle";

    private static final String language = GlobalConfig.getLanguage();

    private static final ResourceBundle strings = ResourceBundle.getBundle(bundle, new Locale(language, ""));


  // ----- fields -----

  private static String tags[] = new String[4];

  private int idShape;
  
  static {
    // Runs once when the class loads, and each name is placed at the index of its shape constant.
    tags[IndicatorLightGui.RECT_SHAPE] = strings.getString("RECT_LIGHT");
    tags[IndicatorLightGui.RNDRECT_SHAPE] = strings.getString("RNDRECT_LIGHT");
    tags[IndicatorLightGui.OVAL_SHAPE] = strings.getString("OVAL_LIGHT");
    tags[IndicatorLightGui.CIRCLE_SHAPE] = strings.getString("CIRCLE_LIGHT");
  }

  public Object getValue() {
    return new Integer(idShape);
  }

  public void setValue( Object value) {
    // Expects an Integer; the id is stored without a range check.
    idShape = ((Integer) value).intValue();
  }

  public String getAsText() {
    return tags[idShape];
  }

  public void setAsText( String text) throws IllegalArgumentException {
    // The text must match a name exactly; the first match sets the id and notifies listeners.
    for (int i = 0; i < tags.length; i++) {
      if (text.equals(tags[i])) {
				idShape = i;
				firePropertyChange(); // update the display
				return;
			}
    }
    // Text matching no name is rejected, and the text itself becomes the message.
    throw new IllegalArgumentException(text);
  }

  public String[] getTags() {
    return tags;
  }

  public String getJavaInitializationString() {
    // e.g. the oval shape, id 2, gives "(int)2".
    return "(int)" + idShape;
  }
}
