package com.prinofen.widgets;

import com.prinofen.gde.Wrapper;

import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Ext Live Text visual object.
 * ExtLive text has a standard text field with a button set in the original state
 * with the text value from PLC. The PlcValue is updated with the value set by the button while the editing.
 */
public class ExtLiveTextGui
	extends Panel
	implements ActionListener, Serializable
{
	static final long serialVersionUID = -5171024658063073002L;

	/**
	 * Max string length property.
	 */
    private short maxLength = 1;
	/**
	 * Swap bytes property.
	 */
    private boolean fSwapBytes = false;
	/**
	 * Alignment of the text field (centered / left - right). Property are not done for the input
	 */
    private boolean fCentered = true;
	/**
	 * Active Button
	 */
    private Button button = new Button(WidgetStrings.getString("SETSTRING"));
	/**
	 * Text input field
	 */
    public TextField input = new TextField(10);

    private transient boolean fActionEnabled;

	/**
	 * List of actionlisteners.
	 */
    private Vector listeners = new Vector();

	/**
	 Current value: value property.
	*/
	protected transient String svalue;

	/**
	 True once paint has copied the current svalue into the field.
	*/
	protected transient boolean fValueShown;

	/**
	 * Constructor.
	 * Creates the text field.
	 */
	public ExtLiveTextGui() {
		// Sets the shared static Wrapper border width to 4 for this widget; it is global state, so
		// other widgets may overwrite it.
		InitWrapper();

		this.setBackground(Color.lightGray);

		// The null layout means doLayout below alone positions the field and the button; nothing
		// is placed until it runs.
		this.setLayout(null);
	   	this.setLayout(null);
	   	this.add(input);
	   	this.add(button);

        // Both the Enter key in the field and a button click reach actionPerformed, so listeners
        // receive either event.
        input.addActionListener(this);
        button.addActionListener(this);
	}

	/**
	 * AddActionListener method : several listeners for this event are authorized.
	 * @param l action listener
	 */
	public void addInputActionListener(InputActionListener l) {
		// Duplicates are not checked; a listener added twice is notified twice per event.
		listeners.addElement(l);
	}
	/**
		Initialize wrapper
	*/
	private void InitWrapper() {
		// Border 3D
		Wrapper.BORDER_WIDTH = 4;
		// Keeps the doubled width consistent with the width just set, e.g. 4 gives 8.
		Wrapper.BORDER_WIDTH_X2 = Wrapper.BORDER_WIDTH << 1;
	}


	/**
	 * actionPerformed method redirectios to a set of listeners.
	 * @param evt action event
	 */
    public void actionPerformed(ActionEvent evt) {
	    // Fans every action event out to all registered listeners in registration order; with none
	    // registered the event is dropped.
	    Enumeration e = listeners.elements();
   		while (e.hasMoreElements()) {
			InputActionListener l = (InputActionListener) e.nextElement();
			l.inputActionPerformed(evt);
		}
	}


	/**
	 * @see java.awt.Component#getMinimumSize()
	 */
 	public Dimension getMinimumSize() {
		return new Dimension(5, 5);
	}

	/**
	 * @see java.awt.Component#getPreferredSize()
	 */
	public Dimension getPreferredSize() {
		Dimension d = getMinimumSize();
		// arbitrary adds for button
		d.width += 110;
		// Preferred size is the minimum plus 110 by 15, so 115 by 20.
		d.height += 15;
		return d;
	}

	/**
	 * @see java.awt.Component#setEnabled(boolean)
	 */
	public void setEnabled(boolean b) {
		// Disabling clears the field text; re-enabling does not restore it until the next paint
		// copies svalue back.
		if (b == false) {
			input.setText("");
			fValueShown = false;
		}
		input.setBackground(b ? Color.white : Color.lightGray);
		input.setEditable(b);
		button.setEnabled(b);

	}

	/**
	 * @see java.awt.Component#setBounds(int, int, int, int)
	 */
	public void setBounds(int x, int y, int w, int h) {
		/* Honor minimum and maximum dimensions */
		Dimension curSize = getSize();
		Dimension mSize = getMinimumSize();
		// Clamps the requested size between the minimum and maximum sizes before applying it.
		int cw = (w < mSize.width) ? mSize.width : w;
		int ch = (h < mSize.height) ? mSize.height : h;
		mSize = getMaximumSize();
		cw = (cw > mSize.width) ? mSize.width : cw;
		ch = (ch > mSize.height) ? mSize.height : ch;
		super.setBounds(x, y, cw, ch);
		// Lays out again only when the size really changed, avoiding needless relayout on moves.
		if ((curSize.width != cw || curSize.height != ch)) {
			doLayout();
		}
	
	}

	/**
	 * @see java.awt.Container#doLayout()
	 */
	public void doLayout() {
		Dimension size = this.getSize();
		int h = size.height;
		// The button keeps its minimum width and the field takes the rest; a panel narrower than
		// the button gives the field a negative width.
		int wb = button.getMinimumSize().width;
		input.setBounds(new Rectangle(0, 0, size.width - wb, h));
		button.setBounds(new Rectangle(size.width - wb, 0, wb, h));
	}

	/**
	 * @see java.awt.Component#paint(Graphics)
	 */
	public void paint(Graphics g) {
	    // Only a new svalue, or a field cleared by setEnabled, is copied into the field, so a repaint
	    // keeps unsent typing; a null svalue is passed straight to setText.
	    if (!fValueShown) {
	        input.setText(svalue);
	        fValueShown = true;
	    }
	    input.setForeground(this.getForeground());
	    input.setFont(this.getFont());

		// Restores the border width of 4 if another widget changed the shared static value.
		if (Wrapper.BORDER_WIDTH != 4) {
			InitWrapper();
		}

	}

}
