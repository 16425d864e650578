package com.prinofen.widgets;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyEditorSupport;

// 'use an instance of this class to edit choices'
public class ChoicesEditor
  extends PropertyEditorSupport
{

protected Choices choices;

public Object getValue() {
  return choices;
}

public void setValue(Object object) {
  choices = (Choices)object;
}

public boolean supportsCustomEditor() {
  return true;
}

// one "label=value" pair per line, the form setAsText reads back
public java.awt.Component getCustomEditor() {
  return new SelectorChoicesEditorPanel(this);
}

// at least one label, which paintValue reads
public void setAsText(String text) {
  choices = new Choices(text, 1, false);
}

public boolean isPaintable() {
  return true;
}

public void paintValue(Graphics gr, Rectangle rect) {
  // Assumes at least one label; an empty or null Choices will throw here.
  StringBuffer sb = new StringBuffer(choices.labels[0]);
  if(choices.labels.length > 1) {
    sb.append(" ... ").append(choices.labels[choices.labels.length-1]);
  }
  gr.setColor(Color.white);
  gr.fillRect(rect.x, rect.y, rect.width, rect.height);
  gr.setColor(Color.black);
  gr.drawRect(rect.x, rect.y, rect.width - 1, rect.height - 1);
  // The text shows the first and last labels only, with the baseline 6 pixels above the bottom
  // edge.
  gr.drawString(sb.toString(), rect.x + 4, (rect.y + rect.height - 6));
}

}
