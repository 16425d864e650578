package com.prinofen.widgets;

import com.prinofen.gde.Wrapper;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.AdjustmentEvent;
import java.io.Serializable;

/**
 * A component that displays an interactive control element for selecting a value from a list.
 * The component is made up of a protractor scale and an knob control attached to a pointer.
 * The user can select a value by dragging the knob control using the mouse or keyboard.
 * The protractor is sized relative to the width and height of the container.
 * The component may display a label with user-selected text below
 * the protractor.
 * A border is drawn around the component.
 * In order to obtain the selected value, your application must register as an event listener.
 * @see SelectorChoices
 *
 */

public class RSelectorGui extends SelectorGui implements Serializable
{
	static final long serialVersionUID = -5195110895724741710L;

	/*
	 * Pointer value last selected by widget. Used to reduce event notification.
	 */
	private transient Integer selected;

	/*
	 * Protractor-shaped scale.
	 */
	private RList scale = new RList();

	/*
	 * Circular selector that serves as knob.
	 */
	private CircularSelector knob = new CircularSelector(this);

	/**
	 * Create a selector GUI component. The background color is set to light grey,
	 * and the component listens to its own knob.
	 */
	public RSelectorGui()
	{
		// Sets the shared static border width before anything is laid out, so the border reports
		// the wider size used by doLayout and getMinimumSize.
		InitWrapper();
		setBackground(Color.lightGray);
		scale.setDialBandWidth(30);
		// The knob takes its sweep from the scale after the scale has settled it, so both share
		// one angle range.
		knob.setDegSweep(scale.getDegSweep());
		// The component hears its own knob, so adjustmentValueChanged can drop repeated values
		// before listeners are told.
		knob.addAdjustmentListener(this);
	}

	/**
	 * Returns the scale control.
	 * Required by Wrapper class.
	 * @return Scale object.
	 */
	protected ListScaleInterface getScale()
	{
		return scale;
	}

	private void InitWrapper()
	{
		// Use wider borders for this widget.
		Wrapper.BORDER_WIDTH = 4;
		// Wrapper.BORDER_WIDTH is static and shared by every widget; the doubled width must be
		// recomputed here or it keeps the old value.
		Wrapper.BORDER_WIDTH_X2 = Wrapper.BORDER_WIDTH*2;
	}


	/**
	 * Returns the knob control.
	 * Required by Wrapper class.
	 * @return Knob object.
	 */
	protected SelectorInterface getSelector()
	{
		return knob;
	}

	/**
	 * Paint the partially transparent scale, then let the knob control
	 * paint itself.
	 * @param g Graphics object used for painting.
	 */
	public void paint(Graphics g)
	{
  	// Paint scale first.
		scale.paint(g);

		// Then knob control.
		knob.paint(g);

		// Finally paint the border and label.
		super.paint(g);
		
		// Another widget may have changed the shared border width during painting; it is reset to
		// 4 for the next layout and paint.
		if (Wrapper.BORDER_WIDTH != 4)
			InitWrapper();
	}

	/**
	 * Set the background color and the selector pointer color.
	 * The pointer is drawn with the same background as the selector,
	 * so it blends with the components its being drawn over.
	 * @param color Background color.
	 */
	public void setBackground(Color color)
	{
		super.setBackground(color);
		knob.setPointerBackground(color);
	}

	/**
	 * Set the range of the protractor dial.
	 * @param degSweep Size of the dial sweep, in degrees.
	 */
	public void setDegSweep(int degSweep)
	{
  	scale.setDegSweep(degSweep);
		// The sweep is read back from the scale rather than taken from degSweep, so the knob gets
		// whatever value the scale kept.
		knob.setDegSweep(scale.getDegSweep());
		// Resize all the components.
		doLayout();
		repaint();
	}

	/**
	 * Return the range of the protractor dial.
	 * @return Dial sweep.
	 */
	public int getDegSweep()
	{
		return scale.getDegSweep();
	}

	/**
	 * Sets the color that fills the knob.
	 * @param color Knob color.
	 */
	public void setKnobColor(Color color)
	{
		knob.setPointerColor(color);
	}

	/**
	 * Returns the color that fills the knob.
	 * @return Knob color.
	 */
	public Color getKnobColor()
	{
		return knob.getPointerColor();
	}

	/**
	 * Returns the index of the selected choice.
	 * Indices start at 0 for the first choice,
	 * 1 for the second choice, and so on.
	 * @return Index of selected choice.
	 */
	public int getSelectedIndex()
	{
    return knob.getValue();
	}

	/**
	 * Selects the specified value. If the specified value does not exist in the
	 * list of values, the selection does not change.
	 * @param value Value to select.
	 */
	public void setSelection(long value)
	{
	  // If the value is not among the choices, select leaves the index as it was and the repaint
	  // shows the old position.
	  knob.select(value);
		Graphics g = getGraphics();
		// getGraphics returns null while the component is not displayable; painting is then
		// skipped.
		if (g != null)
		{
			knob.paint(g);
			g.dispose();
		}
	}

	/**
	 * Repaints the knob and passes the event on when the selected index changes.
	 * @param event Event triggered by knob.
	 */
	public void adjustmentValueChanged(AdjustmentEvent event)
	{
		int i = getSelectedIndex();
		// selected is null on first use and after deserialization because it is transient, so the
		// first event always passes through.
		if (selected == null || selected.intValue() != i)
		{
			selected = new Integer(i);
			knob.setValue(i);
			Graphics g = getGraphics();
			// As in setSelection, painting is skipped while the component is not displayable.
			if (g != null)
			{
				knob.paint(g);
				g.dispose();
			}
			// Listeners are told only when the index really changed, so dragging within one choice
			// sends no events.
			super.adjustmentValueChanged(event);
		}
	}

	/**
	 * Called by the default layout manager to set the bounds of each
	 * widget displayed in the container. It sizes the protractor using as much
	 * of the container geometry as it can.
	 */
	public void doLayout()
	{
		Dimension contSize = getSize();

		// The border object gets the entire container.
		border.setBounds(new Rectangle(0, 0, contSize.width, contSize.height));

		// The remaining children must fit inside the inside edge of the border.
		int borderWidth = border.getMinimumSize().height;
		// borderWidth is the border's minimum height and is used as the total inset for both axes,
		// half on each side, e.g. borderWidth=8 leaves a 4-pixel margin all round.
		int w = contSize.width - borderWidth;
		int h = contSize.height - borderWidth;
		int labelHeight = label.getMinimumSize().height;
		// The label height is taken from the scale's share; a container smaller than the minimum
		// size gives a negative scaleHeight.
		int scaleHeight = h - labelHeight;
		int x = borderWidth/2;
		int y = x;

		// The scale must be clipped by a rectangular region.
		scale.setBounds(new Rectangle(x, y, w, scaleHeight));

		// The knob must be clipped by the rectangular region as well.
		knob.setBounds(scale.getBounds(), scale.getCenterX(), scale.getCenterY(), scale.getInnerRadius());

		// The label gets everything underneath the scale's clipping region, but inside the widget's border.
		label.setBounds(new Rectangle(x, y+scaleHeight, w, labelHeight));
	}

	/**
	 * Returns the minimum size of the widget plus some padding.
	 * @return Preferred size of widget.
	 */
	public Dimension getPreferredSize()
	{
		Dimension d = getMinimumSize();
		// E.g. a 100x80 minimum becomes 130x95 preferred.
		d.width += 30;
		d.height += 15;
		return d;
	}

	/**
	 * Returns the minimum size of the widget.
	 * The width of the labels determines the minimum size.
	 * @return Minimum size of widget.
	 */
	public Dimension getMinimumSize()
	{
		Dimension scaleSize = scale.getMinimumSize();
		Dimension labelSize = label.getMinimumSize();
		Dimension borderSize = border.getMinimumSize();
		int w = scaleSize.width;
		if (labelSize.width > w)
			w = labelSize.width;
		// Width is the wider of scale and label plus the border; height stacks all three.
		w += borderSize.width;
		int h = scaleSize.height + labelSize.height + borderSize.height;
		return new Dimension(w, h);
	}
}
