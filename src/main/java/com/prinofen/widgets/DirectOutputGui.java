/*
 * Places a text field and a Set button side by side above a label, all inside a border, on a panel
 * with no layout manager; doLayout positions them. Action events from the field (Enter) and the
 * button go to registered InputActionListeners, but only while fActionEnabled is set, which
 * subclasses control through setInputActionEnabled. The enabled state lives in the field's
 * editable flag rather than in the panel, and text listeners attach straight to the field.
 */
package com.prinofen.widgets;

import com.prinofen.gde.Wrapper;

import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.TextListener;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

public class DirectOutputGui extends Panel implements ActionListener, Serializable
{
/////////////////////////////////////////////////////////////////////////////
// Constructor

public DirectOutputGui() {
  super();

  // Wrapper.BORDER_WIDTH is static and shared, so it is set to 4 here, and paint restores it
  // whenever it finds another value.
  InitWrapper();

  setBackground(Color.lightGray); // enabled=white, disabled=lightgray
  setLayout(null);

  add(input);
  add(button);

  // Forward action events from input and button
  input.addActionListener(this);
  button.addActionListener(this);
}

//-------------------------------------------------------------------------------------
// InputActionListener management

public void addInputActionListener(InputActionListener listener) {
  // A Vector accepts the same listener twice, and that listener then gets each event twice; remove
  // drops one occurrence.
  listeners.addElement(listener);
}

private void InitWrapper() {
  Wrapper.BORDER_WIDTH = 4;
  Wrapper.BORDER_WIDTH_X2 = 2 * Wrapper.BORDER_WIDTH;
}

public void removeInputActionListener(InputActionListener listener) {
  listeners.removeElement(listener);
}

//-------------------------------------------------------------------------------------
// TextListener management

public void addTextListener(TextListener li) {
  input.addTextListener(li);
}

public void removeTextListener(TextListener li) {
  input.removeTextListener(li);
}

//-------------------------------------------------------------------------------------
// Component method overrides

public void paint(Graphics g) {
  label.paint(g);
  border.paint(g);
  if (Wrapper.BORDER_WIDTH != 4)
    InitWrapper();
}

public void setEnabled(boolean fEnabled) {
  // Panel.setEnabled is not called. Disabling clears the text and makes the field read-only, and
  // the button needs both editability and fActionEnabled.
  if (!fEnabled)
    input.setText("");
  input.setBackground(fEnabled ? Color.white : Color.lightGray);
  input.setEditable(fEnabled);
  button.setEnabled(isEnabled() && fActionEnabled);
}

public boolean isEnabled() {
  return input.isEditable();
}

//-------------------------------------------------------------------------------------
// DirectOutputGui methods

public void setInputActionEnabled(boolean fActionEnabled) {
  this.fActionEnabled = fActionEnabled;
  // Red text marks an entry the action will not accept.
  input.setForeground(fActionEnabled ? Color.black : Color.red);
  button.setEnabled(isEnabled() && this.fActionEnabled);
}

public boolean isInputActionEnabled() {
  return fActionEnabled;
}

public String getText() {
  return input.getText();
}

public void setText(String text) {
  input.setText(text);
}

//-------------------------------------------------------------------------------------
// Additional properties

public void setBorderColor(Color color) {
  border.setColor(color);
  repaint();
}

public Color getBorderColor() {
  return border.getColor();
}

public void setBorderWidth(int width) {
  border.setWidth(width);
  doLayout();
  repaint();
}

public int getBorderWidth() {
  return border.getWidth();
}

public void setLabel(String text) {
  label.setText(text);
  doLayout();
  repaint();
}

public String getLabel() {
  return label.getText();
}

public void setLabelColor(Color color) {
  label.setForeground(color);
  repaint();
}

public Color getLabelColor() {
  return label.getForeground();
}

public void setLabelFont(Font font) {
  label.setFont(font);
  doLayout();
  repaint();
}

public Font getLabelFont() {
  return label.getFont();
}

//-------------------------------------------------------------------------------------
// ActionListener methods

public void actionPerformed(ActionEvent event) {
  // Distribute event from registered input or button
  if (fActionEnabled) {
    Enumeration elements = listeners.elements();
    while (elements.hasMoreElements()) {
      InputActionListener listener = (InputActionListener)elements.nextElement();
      listener.inputActionPerformed(event);
    }
  }
}

//-------------------------------------------------------------------------------------
// LayoutManager methods

public void setBounds(int x, int y, int w, int h) {
  // Make sure our bounds are no smaller than the minimum size
  Dimension oldSize = getSize();
  Dimension min = getMinimumSize();
  // Example: with a minimum size of 120x50, a request for 2000x10 becomes 1000x50, since the
  // maximum width is 1000 and the maximum height equals the minimum.
  if (w < min.width) w = min.width;
  if (h < min.height) h = min.height;

  // Make sure our bounds are no larger than the maximum size
  Dimension max = getMaximumSize();
  if (w > max.width) w = max.width;
  if (h > max.height) h = max.height;

  // Set our new bounds
  super.setBounds(x, y, w, h);

  // Layout our components if our size changed
  if (oldSize.width != w || oldSize.height != h)
    doLayout();
}

public void doLayout() {
  // Set our border bounds
  Dimension size = getSize();
  border.setBounds(new Rectangle(0, 0, size.width, size.height));

  // Set the bounds of our various field areas
  int w = border.getMinimumSize().height;
  size.width -= w;
  size.height -= w;

  int labelH = label.getMinimumSize().height;
  int inputH = size.height - labelH;

  int inputX = w / 2;
  int inputY = inputX;

  w = button.getMinimumSize().width;
  input.setBounds(new Rectangle(inputX, inputY, size.width - w, inputH));
  button.setBounds(new Rectangle(inputX + size.width - w, inputY, w, inputH));
  label.setBounds(new Rectangle(inputX, inputY + inputH, size.width, labelH));
}

//-------------------------------------------------------------------------------------
// Size management

// Minimum size takes the input, button, label and border into account.

public Dimension getMaximumSize() {
  // Height is pinned to the minimum, so setBounds never makes the widget taller than its contents
  // need.
  return new Dimension(1000, getMinimumSize().height);
}

public Dimension getPreferredSize() {
  return getMinimumSize();
}

public Dimension getMinimumSize() {
  Dimension inputD = input.getMinimumSize();
  Dimension buttonD = button.getMinimumSize();
  Dimension labelD = label.getMinimumSize();
  Dimension borderD = border.getMinimumSize();
  // Width is the wider of field plus button and the label, plus the border; height stacks field,
  // label and border.
  int w = inputD.width + buttonD.width;
  if (labelD.width > w) w = labelD.width;
  w += borderD.width;
  int h = inputD.height + labelD.height + borderD.height;
  return new Dimension(w, h);
}

/////////////////////////////////////////////////////////////////////////////
// Data

private Border border;
private HLabel label;
private TextField input;
private Button button;
private Vector listeners;
/**
 * Transient and initially false, so actions are dropped until setInputActionEnabled(true) is
 * called.
 */
private transient boolean fActionEnabled;

static final long serialVersionUID = 1782140693144253129L;

// Instance initializer
{
  // Runs after the Panel constructor but before the constructor body, so the children exist when
  // they are added.
  listeners = new Vector();
  border = new Border();
  label = new HLabel();
  input = new TextField(2);
  button = new Button(WidgetStrings.getString("SETBTN_LBL"));
}
}
