package com.prinofen.widgets;

import com.prinofen.gde.GdeTopPanel;
import com.prinofen.gde.Wrapper;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.io.Serializable;

/**
 * Meter ExtMeter Widget Gui.
 */
public class ExtMeterGui extends Canvas 
	implements Serializable
{
	static final long serialVersionUID = -8413083267058708236L;

	/**
	 * Needle pointer
	 */
   	public static final int NEEDLE_POINTER = 0;
	/**
	 * Arrow pointer
	 */
  	public static final int ARROW_POINTER = 1;
	/**
	 * Hand pointer
	 */
  	public static final int HAND_POINTER = 2;

	
    /**
	 * Ext Meter attribute image Bitmap.
	 */
    private String sBitmap = "Vumeter_1_180.png";
	/**
	 * Card position.
	 */
	private int indexfin;
	/**
	 * Angle sweep total.
	 */
	private int iSweep;

	/**
	 * ExtStaticText associés au VuMeter.
	 */
	private HLabel label = new HLabel();

	/**
	 * Axe du VuMeter.
	 */
	private RScale scale = new RScale();

	/**
	 * Pointer du VuMeter.
	 */
	private CircularIndicator indicator = new CircularIndicator();

	/**
	 * ExtMeter Wrapper.
	 */
	private Border border = new Border();
	
	protected boolean bstatusError = false;
	
	/**
	 * Constructor method.
	 */
	public ExtMeterGui() {
		InitWrapper();

		// The indicator copies its sweep and band from the scale, so the two stay aligned.
		indicator.setDegSweep(scale.getDegSweep());
		indicator.setDialBandWidth(scale.getDialBandWidth());
		scale.setBottomPad(10);
		// The initial sweep is read from the default bitmap name, 180 for the default file.
		setDegSweep(this.getSweep());

	}



	/**
	 * @see java.awt.Component#paint(Graphics)
	 */                      

	public void paint(java.awt.Graphics g) {
		
		// A new loader is made on every paint; the error image is used only when this widget is in
		// error and the top panel enables error display.
		GenericImageLoader VuLoader=new GenericImageLoader();
		
		Dimension s = getSize();
		Image img;
		
		if (bstatusError && GdeTopPanel.bWidgeterror){
 	    	img= VuLoader.iDownloadImage("Default.png");

			g.drawImage(img,0, 0, s.width, s.height, this);
		}
		else {
			
			img= VuLoader.iDownloadImage(getBitmap());
			g.drawImage(img,0, 0, s.width, s.height, this);

			label.paint(g);
			indicator.paint(g);
			border.paint(g);
		}


		// Resets the shared static border width to 0 after painting, in case another widget
		// changed it.
		if (Wrapper.BORDER_WIDTH != 0) {
			InitWrapper();
		}
	}


	private void InitWrapper() {
		// Principal Border par defaut
		Wrapper.BORDER_WIDTH = 0;
		Wrapper.BORDER_WIDTH_X2 = Wrapper.BORDER_WIDTH << 1;
	}

	
	/**
	 * Reads the sweep angle from the bitmap name: the digits after the last '_' before the extension.
	 */
	
	public int getSweep(){
		String sextract="";
		// Needs a '.' in the name; without one indexOf gives -1 and substring throws.
		indexfin = getBitmap().indexOf(".");
		char [] schar = getBitmap().substring(0,indexfin).trim().toCharArray();
		int i =(schar.length)-1 ;
		// A name with no '_' gives all of it, so "270.png" is 270. A name ending in '_' leaves an
		// empty string and parseInt throws.
		while (i >= 0 && schar[i] != '_'){
			i-- ;
		}
		for(int j = (i+1); j < schar.length; j++ )
				sextract= sextract + schar[j] ;
		// Example: "Vumeter_1_180.png" gives "180", so the sweep is 180 degrees.
		iSweep = Integer.parseInt(sextract);
		return iSweep;
	}

	/**
	 * @see java.awt.Component#setBackground(Color)
	 */

	public void setBackground(Color c) {
		super.setBackground(c);
		// Passes the background to the scale and pointer so their drawing matches it.
		scale.setPointerBackground(c);
		indicator.setPointerBackground(c);
	}

	/**
	 * @see java.awt.Component#setBounds(int, int, int, int)
	 */

	public void setBounds(int x, int y, int w, int h) {
		/* Honor minimum dimensions */
		Dimension curSize = getSize();
		Dimension mSize = getMinimumSize();
		int cw = (w < mSize.width) ? mSize.width : w;
		int ch = (h < mSize.height) ? mSize.height : h;
		super.setBounds(x, y, cw, ch);
		if ((curSize.width != cw || curSize.height != ch)) {
			doLayout(); // relayout contents if resized
		}
	}

	/**
	 * ExtMeter Gui Interface.
	 * @param f value of ExtMeter.
	 */
	public void setValue(float f) {
		indicator.setEUValue(f);

		// Draws the needle at once if the component is displayed; getGraphics is null before that.
		Graphics g = this.getGraphics();
		if (g != null) {
			// optimized redraw
			indicator.paint(g);
			g.dispose();
		}
		// but in case somebody else messes up
		repaint();
	}
	/**
	 * Method to change the value of Gui ExtMeter.
	 * @return value of ExtMeter.
	 */
	public float getValue() {
		return indicator.getEUValue();
	}

	/**
	 * Method to change the value of mini Gui ExtMeter .
	 * @param f mini	.
	 */
	public void setMinimum(float f) {
		indicator.setEUMinimum(f);
		// The scale takes the value the indicator kept, so both use the same minimum.
		scale.setMinimum(indicator.getEUMinimum());
		doLayout(); // relayout contents since preferred size may change
		repaint();
	}
	/**
	 * Method to change the value of ExtMeter mini.
	 * @return mini.
	 */
	public float getMinimum() {
		return indicator.getEUMinimum();
	}

	/**
	 * Method to change the value of ExtMeter max .
	 * @param f max.
	 */
	public void setMaximum(float f) {
		indicator.setEUMaximum(f);
		scale.setMaximum(indicator.getEUMaximum());
		doLayout();
		repaint();
	}
	/**
	 * Method to change the value of ExtMeter max.
	 * @return max value.
	 */
	public float getMaximum() {
		return indicator.getEUMaximum();
	}

	/**
	 * Method to change label .
	 * @param s label.
	 */
	public void setLabel(String s) {
		label.setText(s);
		doLayout();
		this.repaint();
	}
	/**
	 * Method to change the label of ExtMeter .
	 * @return label.
	 */
	public String getLabel() {
		return label.getText();
	}
	/**
	 * Method to change the color of ExtMeter .
	 * @param c Color of ExtMeter.
	 */
	public void setLabelColor(Color c) {
		label.setForeground(c);
		this.repaint();
	}
	/**
	 * Method to change the color of ExtMeter.
	 * @return color of label.
	 */
	public Color getLabelColor() {
		return label.getForeground();
	}
	/**
	 * Method to change the police of label ExtMeter .
	 * @param font font of label.
	 */
	public void setLabelFont(Font font) {
		label.setFont(font);
		this.doLayout();
		this.repaint();
	}
	/**
	 * Method to change the police of ExtMeter.
	 * @return font value of label.
	 */
	public Font getLabelFont() {
		return label.getFont();
	}

	/**
	 * Method to change the Angle of sweep of ExtMeter .
	 * @param sweep Angle sweep.
	 */
	public void setDegSweep(int sweep) {
		scale.setDegSweep(sweep);
		indicator.setDegSweep(scale.getDegSweep());
		doLayout();
		repaint();
	}
	/**
	 * Method to change the angle of ExtMeter sweep.
	 * @return Angle sweep total of ExtMeter.
	 */
	public int getDegSweep() {
		return scale.getDegSweep();
	}

	/**
	 * Method to change the color of pointer of ExtMeter.
	 * @param c . color.
	 */
	public void setPointerColor(Color c) {
		indicator.setPointerColor(c);
	}
	/**
	 * Method to change the color of pointer of ExtMeter.
	 * @return color of pointer.
	 */
	public Color getPointerColor() {
		return indicator.getPointerColor();
	}
	/**
	 * Method to change the color of scale of ExtMeter.
	 * @param c . color.
	 */
	public void setDialColor(Color c) {
		scale.setDialColor(c);
	}
	/**
	 * Method to change the color of ExtMeter facade.
	 * @return color of ExtMeter facade.
	 */
	public Color getDialColor() {
		return scale.getDialColor();
	}

	/**
	 * Method to change the type of pointer of ExtMeter.
	 * @param iPointerType .
	 */
	public void setPointerType(int iPointerType) {
		indicator.setPointerType(iPointerType);
	}
	/**
	 * Method of change of the type of pointer of ExtMeter.
	 * @return type of pointer of ExtMeter.
	 */
	public int getPointerType() {
		return indicator.getPointerType();
	}
	/**
	 * Method of change of the color of border of ExtMeter.
	 * @param c .
	 */
	public void setBorderColor(Color c) {
		border.setColor(c);
		this.repaint();
	}
	/**
	 * Method of change of the border color ExtMeter.
	 * @return of the border color ExtMeter.
	 */
	public Color getBorderColor() {
		return border.getColor();
	}
	/**
	 * Method of change of the border width of ExtMeter.
	 * @param iBorderWidth .
	 */
	public void setBorderWidth(int iBorderWidth) {
		border.setWidth(iBorderWidth);
		doLayout();
		repaint();
	}
	/**
	 * Method of change of the border width of ExtMeter.
	 * @return border width of ExtMeter.
	 */
	public int getBorderWidth() {
		return border.getWidth();
	}
	/**
	 * Method of change of the image of ExtMeter.
	 * @param newSBitmap image name.
	 */
	public void setBitmap(String newSBitmap) {
		this.sBitmap = newSBitmap;
		doLayout();
		// The sweep follows the new bitmap name, so the name must have the "_<digits>.ext" form.
		setDegSweep(getSweep());
		repaint();
	}
	/**
	 * Method of change of the image of ExtMeter.
	 * @return image of ExtMeter.
	 */
	public String getBitmap() {
		return sBitmap;
	}


	/**
	 * Calculates the dimension of scale and HLable of VuMeter, according to the border width of VuMeter.
	 */
	public void doLayout() {
		Dimension size = this.getSize();

		border.setBounds(new Rectangle(0, 0, size.width, size.height));

		// The border's minimum height is used as the total inset; half goes on each side.
		int borderWidth = border.getMinimumSize().height;

		size.width -= borderWidth;
		size.height -= borderWidth;

		int lh = label.getMinimumSize().height;
		// The scale takes the height left after the label, which sits directly below it.
		int dh = size.height - lh;
		int xPad = borderWidth / 2;
		int yPad = xPad;
		scale.setBounds(new Rectangle(xPad, yPad, size.width, dh));

		indicator.setBounds(scale.getBounds(), scale.getCenterX(), scale
				.getCenterY(), scale.getInnerRadius());
		label.setBounds(new Rectangle(xPad, yPad + dh, size.width, lh));
	}

	/**
	 * @see java.awt.Component#getPreferredSize()
	 */

	public Dimension getPreferredSize() {
		Dimension d = getMinimumSize();
		// arbitrary extra adds for axis tick length, extremum labels
		d.width += 15;
		d.height += 15;
		return d;
	}

	/**
	 * @see java.awt.Component#getMinimumSize()
	 */
	public Dimension getMinimumSize() {
		Dimension dScale = scale.getMinimumSize();
		Dimension dLabel = label.getMinimumSize();
		Dimension dBorder = border.getMinimumSize();
		int minWidth = dScale.width;
		if (dLabel.width > minWidth)
			minWidth = dLabel.width;
		// Width is the wider of scale and label; heights are stacked; the border is added to both.
		return new Dimension(minWidth + dBorder.width, dScale.height
				+ dLabel.height + dBorder.height);
	}
}
