package com.prinofen.widgets;

import com.prinofen.gde.GdeInterface;
import com.prinofen.gde.Wrapper;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.Serializable;

/**
 * Text label that either opens a named display or a document when clicked, found through the
 * nearest GdeInterface ancestor.
 */
public class DisplayLink extends Component implements MouseListener, MouseMotionListener, Serializable
{

/////////////////////////////////////////////////////////////////////////////
// Constructor

public DisplayLink()
{
  super();
  InitWrapper();
  addMouseListener(this);

  // Make us a blue component, this can be changed later
  super.setForeground(Color.blue);
  super.setFont(new Font("SansSerif", Font.PLAIN, 14));
}

/////////////////////////////////////////////////////////////////////////////
// Component methods

/**
 * Limit the bounds of the label to the size necessary
 * to display the label.
 */
public void setBounds(int x, int y, int width, int height)
{
  Dimension size = getPreferredSize();
  // The requested size is ignored; the component always takes exactly the text size.
  super.setBounds(x, y, size.width, size.height);
}

/**
 * InitWrapper - sets the wrapper border width to 4
 */
private void InitWrapper()
{
   Wrapper.BORDER_WIDTH = 4;
   Wrapper.BORDER_WIDTH_X2 = 2 * Wrapper.BORDER_WIDTH;
}

/**
 * Make sure we repaint ourself on color change
 */
public void setForeground(Color color)
{
  super.setForeground(color);
  repaint();
}

/**
 * Make sure we repaint ourself on font change
 */
public void setFont(Font font)
{
  super.setFont(font);
  repaint();
}

/////////////////////////////////////////////////////////////////////////////
// DisplayLink methods

/**
 * Set the link (display name or URL) of this label.
 */
public void setLink(String link)
{
  // A null argument throws here; surrounding spaces are dropped. Clearing applet forces the
  // ancestor to be looked up again on the next mouse entry.
  this.link = link.trim();
  applet = null;
  repaint();
}

/**
 * Return the link of this label.
 */
public String getLink()
{
  return link;
}

/**
 * Set the label text.
 */
public void setLabel(String label)
{
  // An empty label becomes "?" so the component never shrinks to zero width.
  this.label = label.length() > 0 ? label : NO_LABEL;
  repaint();
}

/**
 * Return the label text.
 */
public String getLabel()
{
  return label;
}

/**
 * Get the maximum size for the component.
 * These values should always be the same as item size.
 */
public Dimension getMaximumSize()
{
  return getMinimumSize();
}

/**
 * Get the preferred size for the component.
 * This should be the same as item size.
 */
public Dimension getPreferredSize()
{
  return getMinimumSize();
}

/**
 * Get the minimum size for the component.
 * This values always matches item size.
 */
public Dimension getMinimumSize()
{
  FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(getFont());
  int width = fm.stringWidth(label);
  int height = fm.getHeight();
  return new Dimension(width, height);
}

/**
 * Paint the label
 */
public void paint(Graphics g)
{  
  FontMetrics fm = g.getFontMetrics(getFont());

  // Determine the location of the label
  // Determine both bounds from current size
  Dimension size = getSize();
  int width = fm.stringWidth(label);
  int x = (size.width - width) / 2;
  // Centers the text box vertically; subtracting the descent puts the baseline in place.
  int y = (size.height + fm.getHeight()) / 2 - fm.getDescent();

  g.setFont(getFont());
  g.setColor(getForeground());
  g.drawString(label, x, y);
  // The underline is drawn only when a link is set, marking the label as clickable.
  if (link.length() > 0)
    g.drawLine(x, y, x + width, y);

  if (Wrapper.BORDER_WIDTH != 4)
    InitWrapper();

}

/////////////////////////////////////////////////////////////////////////////
// MouseListener methods

public void mouseEntered(MouseEvent event)
{
  // The ancestor is looked up lazily, once the component sits in its final container. The motion
  // listener is removed before it is added so it is never registered twice.
  if (applet == null && link.length() > 0) {
    Container parent = getParent();
    while (parent != null && !(parent instanceof GdeInterface))
      parent = parent.getParent();
    // When no ancestor implements GdeInterface this stays null, and the link does nothing.
    applet = (GdeInterface)parent;
    removeMouseMotionListener(this);
    addMouseMotionListener(this);
  }
}

public void mouseMoved(MouseEvent event)
{
  // The hand cursor appears only at run time, not while the display is being edited.
  if (applet != null && !applet.isEditMode()) {
    setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    getParent().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
  }
}

// Links without '/' or '.' name a display; anything else is opened as a document

public void mouseClicked(MouseEvent event)
{
  if (applet != null && !applet.isEditMode()) {
    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    getParent().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    // For example "panel2" loads a display, while "docs/a.html" or "x.htm" is opened as a
    // document; Shift is passed along with the document request.
    if (link.indexOf('/') >= 0 ||
        link.indexOf('.') >= 0)
       applet.showDocument(link, event.isShiftDown());
    else
      applet.loadDisplay(link);
  }
}

public void mousePressed(MouseEvent event)
{
}

public void mouseDragged(MouseEvent event)
{
}

public void mouseReleased(MouseEvent event)
{
}

public void mouseExited(MouseEvent event)
{
  // The parent's hand cursor from mouseMoved goes back to the default off the link.
  if (applet != null && !applet.isEditMode())
    getParent().setCursor(Cursor.getDefaultCursor());
}

/////////////////////////////////////////////////////////////////////////////
// Data

static final long serialVersionUID = -6188563061754647932L;
private static final String NO_LABEL = "?";
private transient GdeInterface applet;
private String label = NO_LABEL;
private String link = "";
}
