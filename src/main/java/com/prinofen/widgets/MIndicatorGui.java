package com.prinofen.widgets;

import com.prinofen.gde.Wrapper;

/** Presentation styles for MIndicator.
 */
public class MIndicatorGui extends java.awt.Canvas implements java.io.Serializable {
	////////////////////////////////////////////////////////////////////////
	// CLASS VARIABLES /////////////////////////////////////////////////////
	static final long serialVersionUID = 6252101352151314561L;

	////////////////////////////////////////////////////////////////////////
	// INSTANCE VARIABLES //////////////////////////////////////////////////
	private Border border = new Border();//borders
	private MDisplay display = new MDisplay();//message display
	private HLabel label = new HLabel();//label for this display

	////////////////////////////////////////////////////////////////////////
	// INSTANCE METHODS ////////////////////////////////////////////////////
	public MIndicatorGui() {
		// Wrapper.BORDER_WIDTH is a shared static field, so this writes a value every other
		// component also sees.
		InitWrapper();
		setBackground(java.awt.Color.lightGray);
	}
	/*********************************************************************************************************/
	/** Draws component on specified Graphics context.
	 *  @param		gc represents the current graphics context
	 *  @return		None
	 */
	public void paint(java.awt.Graphics gc) {
//Draw sub-components first

		display.paint(gc);//show the message
		// Order matters: the label is drawn after the message, and the border last so it sits on
		// top of both.
		label.paint(gc);//show our label
		border.paint(gc);
		// Another component may change the shared static width, so each paint puts it back to 4
		// for later layout.
		if (Wrapper.BORDER_WIDTH != 4) {
			InitWrapper();
		}
	}
	/*********************************************************************************************************/
	/** Resets the shared wrapper border width to 4 pixels. */
	private void InitWrapper() {
		// BORDER_WIDTH_X2 is kept in step at twice the width, 8 here.
		Wrapper.BORDER_WIDTH = 4;
		Wrapper.BORDER_WIDTH_X2 = Wrapper.BORDER_WIDTH * 2;
	}
/********************************** BOUNDS **********************************************/

	/** Ensures bounds are adequate, then calls superclass.
	 *  @param		x coordinate of upper left corner 
	 *  @param		y coordinate of upper left corner 
	 *  @param		width width of component 
	 *  @param		height height of component 
	 * @returns None
	 */
	public void setBounds(int x, int y, int width, int height) {
		// The old size is read before super.setBounds changes it, so the layout is only redone
		// when the size really changes.
		java.awt.Dimension oldDim = getSize();
		java.awt.Dimension min = getMinimumSize();
		// Requests smaller than the minimum are enlarged, so the bounds set can be bigger than the
		// bounds asked for.
		if (width < min.width) {
			width = min.width;//grow to minimum
		}
		if (height < min.height) {
			height = min.height;
		}
		super.setBounds(x, y, width, height);
		if (oldDim.width != width || oldDim.height != height) {
			doLayout();//dimensions change?  Change layout.
		}
	}
/********************************** VALUE **********************************************/

	/** Shows the corresponding value coming from the PLC.
	 *  @param		value the value to display
	 *  @returns None
	 */
	public void setValue(long value) {
		display.setValue(value);
		// Paints only the message area straight away so a live PLC value shows without a full
		// repaint; the label and border are left alone.
		java.awt.Graphics gc = getGraphics();//null if not displayable
		if (gc != null) {
			display.paint(gc);//show the message
			// Graphics from getGraphics must be disposed here or a native resource is leaked on
			// every update.
			gc.dispose();//give back this resource
		}
	}

	/** Retrieves corresponding value to display.
	 *  @param		None
	 *  @return		the current value shown on the display
	 */
	public long getValue() {
		return display.getValue();
	}
/********************************** CHOICES **********************************************/

	/** Defines how values translate into messages.
	 * 	Values are stored using traditional indexed ordering.
	 *  @param c represents a Choices object defining values and associated messages to display
	 *  @returns None
	 */
	public void setChoices(Choices c) {
		display.setChoices(c);
		// Setting the same value again clears the cached message so it is looked up in the new
		// choices.
		display.setValue(getValue());//now have to recalculate
		doLayout();//may now require more space
		repaint();//in case fired at runtime
	}

	/** Retrieves choices currently displayed.
	 *  @param		None
	 *  @return		current Choices under display as messages
	 */
	public Choices getChoices() {
		return display.getChoices();
	}
/********************************** LABEL **********************************************/

	/** Sets label text
	 *  @param label is the new text to display
	 *  @return None
	 */
	public void setLabel(String label) {
		this.label.setText(label);
		doLayout();//may now require more space
		repaint();
	}

	/** Retrieves label text.
	 *  @param		None
	 *  @return		the current label for this component
	 */
	public String getLabel() {
		return label.getText();
	}

	/** Sets label color
	 *  @param color is the new color for drawing the label
	 *  @return None
	 */
	public void setLabelColor(java.awt.Color color) {
		label.setForeground(color);
		repaint();
	}

	/** Retrieves label color.
	 *  @param		None
	 *  @return		current label color
	 */
	public java.awt.Color getLabelColor() {
		return label.getForeground();
	}

	/** Sets label font.
	 *  @param font is the new font for drawing the label
	 *  @return None
	 */
	public void setLabelFont(java.awt.Font font) {
		label.setFont(font);
		doLayout();//may now require more space
		repaint();
	}

	/** Retrieves label font.
	 *  @param		None
	 *  @return		current label font
	 */
	public java.awt.Font getLabelFont() {
		return label.getFont();
	}
/******************************** DISPLAY PROPERTIES **********************************************/
	/** Sets foreground color
	 *  @param color is the new color for drawing the message
	 *  @return None
	 */
	public void setMessageForeground(java.awt.Color color) {
		display.setForeground(color);
		repaint();
	}

	/** Retrieves message foreground color.
	 *  @param		None
	 *  @return		the message color
	 */
	public java.awt.Color getMessageForeground() {
		return display.getForeground();
	}

	/** Sets background color
	 *  @param color is the new background color of the message
	 *  @return None
	 */
	public void setMessageBackground(java.awt.Color color) {
		display.setBackground(color);
		repaint();
	}

	/** Retrieves message background color.
	 *  @param		None
	 *  @return		the message background color
	 */
	public java.awt.Color getMessageBackground() {
		return display.getBackground();
	}

	/** Sets font.
	 *  @param font is the new font for drawing the message
	 *  @return None
	 */
	public void setMessageFont(java.awt.Font font) {
		display.setFont(font);
		doLayout();//may now require more space
		repaint();
	}

	/** Retrieves current message font.
	 *  @param		None
	 *  @return		the message font
	 */
	public java.awt.Font getMessageFont() {
		return display.getFont();
	}
/********************************** BORDER PROPERTIES **********************************************/

	/** Sets border color
	 *  @param color is the new color for drawing the border
	 *  @return None
	 */
	public void setBorderColor(java.awt.Color color) {
		border.setColor(color);
		repaint();
	}

	/** Retrieves border color.
	 *  @param		None
	 *  @return		current border color
	 */
	public java.awt.Color getBorderColor() {
		return border.getColor();
	}

	/** Sets border width, in pixels
	 *  @param width is the new border width
	 *  @return None
	 */
	public void setBorderWidth(int width) {
		border.setWidth(width);
		doLayout();//may now require more space
		repaint();
	}

	/** Retrieves current border width.
	 *  @param		None
	 *  @return		the current border width
	 */
	public int getBorderWidth() {
		return border.getWidth();
	}
/********************************** GEOMETRY **********************************************/

	/** Responsible for laying out the component and sub-components.
	 *  @param		None
	 *  @return		None
	 */
	public void doLayout() {
		java.awt.Dimension currentSize = getSize();
		border.setBounds(new java.awt.Rectangle(0, 0, currentSize.width, currentSize.height));//make no assumptions about size!
		// The border's minimum height is taken as the total border on both sides; half of it is
		// used as the inset below.
		int borderWidth = border.getMinimumSize().height;//same width in all directions
//Note: the following constrains the needed display size to fit within this frame.  Be careful!
		currentSize.width -= borderWidth;//decrease to residual size
		currentSize.height -= borderWidth;
		int labelHeight = label.getMinimumSize().height;
		int displayHeight = currentSize.height - labelHeight;//residual after label removed
		// Example: a border total of 8 puts the display and the label 4 pixels in from the top
		// left corner.
		int inset = borderWidth / 2;
		display.setBounds(new java.awt.Rectangle(inset, //display always goes at top
				inset, currentSize.width, displayHeight));
		label.setBounds(new java.awt.Rectangle(inset, //label always goes at bottom
				inset + displayHeight, currentSize.width, labelHeight));
	}
/********************************** GEOMETRY **********************************************/

	/** Calculates preferred dimension for ideal size.
	 *  @param		None
	 *  @return		the ideal size for the component
	 */
	public java.awt.Dimension getPreferredSize() {//ideal
		java.awt.Dimension min = getMinimumSize();
		min.width += 100;
		min.height += 10;
		return min;//extra width and height thrown in for fun
	}

	/** Calculates minimum dimension for the component.
	 *  @param		None
	 *  @return		the minimum size for the component
	 */
	public java.awt.Dimension getMinimumSize() {//need to display message and label
		java.awt.Dimension displayDim = display.getMinimumSize();
		java.awt.Dimension labelDim = label.getMinimumSize();
		java.awt.Dimension borderDim = border.getMinimumSize();
		int width = displayDim.width;
		if (labelDim.width > width) {
			width = labelDim.width;//bigger of the two
		}
		width += borderDim.width;//allow for borders on sides
		// The message and the label are stacked, so their heights add while the width is the
		// larger of the two.
		int height = labelDim.height + displayDim.height + borderDim.height;//allow for borders at top and bottom
		return new java.awt.Dimension(width, height);//return minimum dimension
	}
}
