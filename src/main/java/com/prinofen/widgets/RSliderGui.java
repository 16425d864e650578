package com.prinofen.widgets;

import com.prinofen.gde.Wrapper;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.Serializable;

/**
 * A component that displays a rotary slider control.
 * It manages the layout of the control, the
 * protractor scale that controls the geometry
 * of the control, and the knob itself.
 *
 */

public class RSliderGui extends SliderGui implements Serializable
{
	static final long serialVersionUID = -6485469268906964726L;

	/*
	 * Protractor-shaped scale.
	 */
	private RScale scale = new RScale();

	/*
	 * Circular slider that serves as knob.
	 */
	private CircularSlider knob = new CircularSlider(this);

	/**
	 * Create a slider GUI component. The background color is set to light grey,
	 * and the scale range and limits follow the knob's range.
	 */
	public RSliderGui()
	{
		InitWrapper();
		setBackground(Color.lightGray);
		scale.setDialBandWidth(30);
		// The dial starts out filled with the background colour set on the line before.
		scale.setDialColor(getBackground());
		knob.setDegSweep(scale.getDegSweep());
		// The scale range and all four limit markers start at the knob's range: 0 and 1 at the
		// minimum, 2 and 3 at the maximum.
		scale.setMinimum(knob.getEUMinimum());
		scale.setMaximum(knob.getEUMaximum());
		scale.setLimitValue(0, knob.getEUMinimum());
		scale.setLimitValue(1, knob.getEUMinimum());
		scale.setLimitValue(2, knob.getEUMaximum());
		scale.setLimitValue(3, knob.getEUMaximum());
	}

	/**
	 * Returns the scale control.
	 * Required by Wrapper class.
	 * @return Scale object.
	 */
	protected Scale getScale()
	{
		return scale;
	}

	/**
	 * Returns the knob control.
	 * Required by Wrapper class.
	 * @return Knob object.
	 */
	protected SliderInterface getSlider()
	{
		return knob;
	}

	private void InitWrapper()
	{
		Wrapper.BORDER_WIDTH = 4;
		Wrapper.BORDER_WIDTH_X2 = Wrapper.BORDER_WIDTH * 2;
	}

	/**
	 * Paint the partially transparent scale, then let the knob control
	 * paint itself.
	 * @param g Graphics object used for painting.
	 */
	public void paint(Graphics g)
	{
		// The border width is set before painting as well as after, so another widget cannot leave
		// a different width in place for this paint.
		InitWrapper();
		
		// Paint scale first.
		scale.paint(g);

		// Then knob control.
		knob.paint(g);

		// Finally paint the border and label.
		super.paint(g);

		if (Wrapper.BORDER_WIDTH != 4)
			InitWrapper();
	}

	/**
	 * Set the background color and propagate the background color
	 * to the scale and knob.
	 * @param color Background color.
	 */
	public void setBackground(Color color)
	{
		super.setBackground(color);
		scale.setPointerBackground(color);
		knob.setPointerBackground(color);
	}

	/**
	 * Set the knob value and repaint the knob if the component is displayable.
	 * @param value New slider position, in engineering units.
	 */
	public void setValue(float value)
	{
		// Range limits are applied by the knob's own setEUValue; only the knob is repainted, not
		// the scale.
		knob.setEUValue(value);
		Graphics g = getGraphics();
		if (g != null)
		{
			knob.paint(g);
			g.dispose();
		}
	}
	/**
	 * Set the knob's minimum value.
	 * Causes a repaint.
	 * @param minimum Slider minimum, in engineering units.
	 */
	public void setMinimum(float minimum)
	{
		// Set new minimum.
		knob.setEUMinimum(minimum);
		// The scale and limit markers read the minimum back from the knob, so they show the value
		// the knob actually kept.
		scale.setMinimum(knob.getEUMinimum());
		scale.setLimitValue(0, knob.getEUMinimum());
		scale.setLimitValue(1, knob.getEUMinimum());

		// Resize all the components.
		doLayout();
		
		repaint();
	}

	/**
	 * Set the knob's maximum value.
	 * Causes a repaint.
	 * @param maximum Slider maximum, in engineering units.
	 */
	public void setMaximum(float maximum)
	{
		// Set new maximum.
		knob.setEUMaximum(maximum);
		// Markers 2 and 3 follow the maximum, just as 0 and 1 follow the minimum.
		scale.setMaximum(knob.getEUMaximum());
		scale.setLimitValue(2, knob.getEUMaximum());
		scale.setLimitValue(3, knob.getEUMaximum());

		// Resize all the components.
		doLayout();
		repaint();
	}

	/**
	 * Set the range of the protractor dial.
	 * @param degSweep Size of the dial sweep, in degrees.
	 */
	public void setDegSweep(int degSweep)
	{
		scale.setDegSweep(degSweep);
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
	 * Sets the color that fills the dial.
	 * @param color Dial color.
	 */
	public void setDialColor(Color color)
	{
		scale.setDialColor(color);
		repaint();
	}

	/**
	 * Returns the color that fills the dial.
	 * @return Dial color.
	 */
	public Color getDialColor()
	{
		return scale.getDialColor();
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
		// The inset is borderWidth in total, borderWidth/2 on each side, using the border's minimum
		// height for both width and height.
		int w = contSize.width - borderWidth;
		int h = contSize.height - borderWidth;
		int labelHeight = label.getMinimumSize().height;
		// Whatever is left after the label goes to the scale; it becomes negative when the
		// container is smaller than the minimum size.
		int scaleHeight = h - labelHeight;
		int x = borderWidth / 2;
		int y = x;
		// The scale must be clipped by a rectangular region.
		scale.setBounds(new Rectangle(x, y, w, scaleHeight));

		// The knob must be clipped by the rectangular region as well.
		knob.setBounds(scale.getBounds(), scale.getCenterX(), scale.getCenterY(), scale.getInnerRadius());

		// The label gets everything underneath the scale's clipping region, but inside the widget's border.
		label.setBounds(new Rectangle(x, y + scaleHeight, w, labelHeight));
	}

	/**
	 * Returns the minimum size of the widget plus some padding.
	 * @return Preferred size of widget.
	 */
	public Dimension getPreferredSize()
	{
		Dimension d = getMinimumSize();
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
		w += borderSize.width;
		int h = scaleSize.height + labelSize.height + borderSize.height;
		return new Dimension(w, h);
	}
}
