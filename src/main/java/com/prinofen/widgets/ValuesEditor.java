/*
 * Bean property editor for a Number[] property. It holds the array, offers a ValuesEditorPanel as
 * its custom editor and paints a short summary. Its text form lists each value followed by a
 * semicolon and is parsed back through ValuesArray. The generated Java initialization rebuilds the
 * array at runtime the same way from that text.
 */
package com.prinofen.widgets;

import com.prinofen.factorycast.ValuesArray;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyEditorSupport;

public class ValuesEditor
    extends PropertyEditorSupport {
  private Number[] values;

  public Object getValue() {
    return values;
  }

  public void setValue(Object value) {
    // A value of any type other than Number[] throws ClassCastException. Listeners are notified
    // only after the new array is stored.
    values = (Number[])value;
    firePropertyChange();
  }

  public boolean supportsCustomEditor() {
    return true;
  }

  public Component getCustomEditor() {
    return new ValuesEditorPanel(this);
  }

  public boolean isPaintable() {
    return true;
  }

  public void paintValue(Graphics g, Rectangle r) {
    StringBuffer buf = new StringBuffer();
    // For example, {1, 2, 3} paints "1 ... 3", a single value paints "1", and an empty array
    // paints only the white box.
    if (values.length > 0)
      buf.append(values[0].toString());
    if (values.length > 1)
      buf.append(" ... " + values[values.length - 1]);
    g.setColor(Color.white);
    g.fillRect(r.x, r.y, r.width, r.height);
    g.setColor(Color.black);
    // Subtracting one from the width and height keeps the outline inside r.
    g.drawRect(r.x, r.y, r.width - 1, r.height - 1);
    g.drawString(buf.toString(), r.x + 2, r.y + r.height - 6);
  }

  public String getJavaInitializationString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("(new com.prinofen.factorycast.ValuesArray(\"");
    buffer.append(getAsText());
    buffer.append("\")).getNUMBERS()");
    return buffer.toString();
  }

  public void setAsText(String text)
      throws IllegalArgumentException {
    setValue( (new ValuesArray(text, false)).getNUMBERS());
  }

  public String getAsText() {
    StringBuffer buffer = new StringBuffer();
    Number[] val = (Number[])getValue();
    if (val != null) {
      for (int i = 0; i < val.length; i++) {
        // For example, {1, 2.5} gives "1;2.5;" with a trailing separator, and null gives an empty
        // string.
        buffer.append(val[i].toString());
        buffer.append(";");
      }
    }
    return buffer.toString();
  }
}
