package com.prinofen.widgets;

import com.prinofen.gde.Wrapper;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

/**
 * <code> ChartGui </code> is a wrapper of the
 * Chart GUI components.
 */
public class ChartGui
  extends Canvas
  implements Serializable
{

  static final long serialVersionUID = -6421327682278675060L;


  /**
   * The pen count comes from HChart, so the GUI and the plot always agree on it.
   */
  static final int MAX_PENS = HChart.MAX_PENS;

  // internal objects
  private Border     border  = new Border();
  private HLabel     label   = new HLabel();
  private VScale     pvScale = new VScale(false, 0);
  private TScale     tmScale = new TScale(1);
  /**
   * The plot keeps a reference to the time scale, so tmScale must be created before chart.
   */
  private HChart     chart   = new HChart(this, tmScale);
  private PenLegend  legend  = new PenLegend();


  /**
   * Construct a default chart.
   */
  public ChartGui() {

    // set the Wrapper border statics
    InitWrapper();

    // set defaults 
    setBackground(java.awt.Color.lightGray);
    // Startup values are copied from the plot so the scales and legend agree with it before any
    // setter runs.
    legend.setBackground(chart.getBackground());
    pvScale.setMinimum(chart.getMinimum());
    pvScale.setMaximum(chart.getMaximum());
    tmScale.setUpdateInterval(chart.getUpdateInterval());

    tmScale.setForeground(pvScale.getForeground());
    tmScale.setFont(pvScale.getFont());
  }

  
  /**
   * Set the background of the entire chart to the same color.
   */
  public void setBackground(java.awt.Color color) {
    super.setBackground(color);
    // The time scale follows the component background; the chart area has its own colour.
    tmScale.setBackground(color);
  }

  
  // set statics for all instances of wrappers
  private void InitWrapper() {
    // Static fields are shared by every Wrapper, so this affects all instances; paint restores the
    // value of 4 if another component changes it.
    Wrapper.BORDER_WIDTH = 4;
    Wrapper.BORDER_WIDTH_X2 = Wrapper.BORDER_WIDTH * 2;
  }

  /**
   * Layout the subcomponnents.
   */
  public void doLayout() {
    int accX, accY;
    Dimension dim = getSize();
    border.setBounds(new Rectangle(0, 0, dim.width, dim.height));
    // Border height is used for both axes; after halving, each side is given half of it.
    int border_size = border.getMinimumSize().height;
    dim.width  -= border_size; // subtract borders
    dim.height -= border_size;
    int label_height = label.getMinimumSize().height;
    int pvScale_width = pvScale.getMinimumSize().width;
    int tmScale_height = tmScale.getMinimumSize().height;
    int legend_height = legend.getMinimumSize().height;

    // These first accX and accY values are placeholders; accY sets the height of the vertical
    // scale, then both are recomputed.
    accY = dim.height - label_height - tmScale_height - legend_height;
    accX = dim.width - pvScale_width;

    border_size /= 2; //set position for half border
    // The vertical scale begins below the legend and runs the height of the plot area.
    pvScale.setBounds(new Rectangle(border_size, border_size+legend_height, 
        pvScale_width, accY));
    accX = border_size + pvScale_width; // adjust to origin point
    accY =  border_size; // adjust to origin point
    legend.setBounds(new Rectangle(accX, accY, dim.width-pvScale_width, 
        legend_height));
    accY += legend_height; // next row
    // The plot gets whatever height is left after the label, time scale and legend rows are taken
    // out.
    chart.setBounds(new Rectangle(accX, accY, dim.width-pvScale_width, 
        dim.height-tmScale_height-label_height-legend_height));
    accY += dim.height - tmScale_height-label_height-legend_height;
    tmScale.setBounds(new Rectangle(accX, accY, dim.width-pvScale_width, 
        tmScale_height));
    accY += tmScale_height;
    // The label spans the full inner width, starting at the left border edge rather than after the
    // scale.
    label.setBounds(new Rectangle(border_size, accY, 
        dim.width, 
        label_height));

  }
  
  /**
   * Return the recommended size based on the minimum size.
   */  
  public Dimension   getPreferredSize() {
    // add 100 pixels in width and 20 in height
    Dimension size = getMinimumSize();
    // Example: a minimum of 200x150 gives a preferred size of 300x170.
    size.width += 100;
    size.height += 20;
    return size;
  }

  /**
   * Return the minimum size this object would like to be.
   * 
   * @return The components minimum dimension.
   */
  public Dimension getMinimumSize() {
    Dimension psSize = pvScale.getMinimumSize();
    Dimension tsSize = tmScale.getMinimumSize();
    Dimension chartSize = chart.getMinimumSize();
    Dimension legendSize = legend.getMinimumSize();
    Dimension labelSize = label.getMinimumSize();
    Dimension borderSize = border.getMinimumSize();
    // The width is the vertical scale plus the widest of time scale, plot and legend; the label
    // can only widen it.
    int width = (psSize.width + 
                 Math.max(Math.max(tsSize.width, chartSize.width), legendSize.width));
    if (labelSize.width > width) width = labelSize.width;
    width += borderSize.width;
    // The height is the stacked rows plus whichever is taller of vertical scale and plot.
    int height = (labelSize.height + tsSize.height + legendSize.height + 
                  Math.max(psSize.height, chartSize.height) + 
                  borderSize.height);
    return new Dimension(width, height);
  }

  /**
   * Called to paint the background.
   * 
   * @param g The graphics context in which to paint.
   */
  public void paint(Graphics g) {
    pvScale.paint(g);
    tmScale.paint(g);
    chart.paint(g);
    label.paint(g);
    // The border is painted after the scales, chart and label so it stays on top of their edges.
    border.paint(g);
    legend.paint(g);
    // restore the wrapper statics if they were changed
    if(Wrapper.BORDER_WIDTH != 4) InitWrapper();
  }

  //------------------ package methods ---------------------------------------

  /**
   * Start the chart plot.
   */
  public void start() { chart.start(); }

  
  /**
   * Stop the chart plot.
   */
  public void stop()
  {
    chart.stop();
  }

  /**
   * Override the removeNotify function to insure stop is called
   * before the component is removed.
   */
  public void removeNotify() {
    // The chart is stopped before the peer goes away so the plot stops updating a component that
    // is no longer displayed.
    chart.stop();
    super.removeNotify();
  }
  /**
   * Reset chart plot.
   */
  public void   resetChart()
  {
    chart.reset(true);
  }

  /**
   * The standard <code> setBounds </code> method plus a layout method call.
   * 
   * @param x are the new coordinates of the component.
   * @param y are the new coordinates of the component.
   * @param width Dimension of the component.
   */
  public void setBounds(int x, int y, int width, int height) {
    // The size is clamped to the minimum, and layout runs only when the size actually changes,
    // which saves work on moves.
    Dimension old = getSize();
    Dimension min = getMinimumSize();
    if(width < min.width) width = min.width;
    if(height < min.height) height = min.height;
    super.setBounds(x, y, width, height);
    if((old.width != width) || (old.height != height))
        doLayout();
  }

  /**
   * Set the data value of the specified pen index.
   * 
   * @param pen is a pen index (between 0 and (MAX_PENS - 1))
   * @param value is the new data value.
   */ 
  public void setValue(int pen, float value) {
    chart.setValue(pen, value);
  }

  /**
   * Return the data value of a specified pen index.
   * 
   * @param pen The pen index.
   * @return The data value of the specified pen index.
   */ 
  public float getValue(int pen) {
    return chart.getValue(pen);
   }

  
  /**
   * Set the minimum value of the Chart range for vertical axis, 
   * and force a doLayout after this (scale changed and so does the label).
   */
  public void setMinimum(float aMinimum) {
    chart.setMinimum(aMinimum);
    // The scale reads back the chart's value, since the chart may adjust the requested minimum.
    pvScale.setMinimum(chart.getMinimum());
    doLayout();
    repaint();
  }
 
  public float getMinimum() {
    return chart.getMinimum();
 }

  public void setMaximum(float maximum) {
    // The scale reads back the chart's value, since the chart may adjust the requested maximum.
    chart.setMaximum(maximum);
    pvScale.setMaximum(chart.getMaximum());
    doLayout();
    repaint();
 }

 public float getMaximum() {
    return chart.getMaximum();
 }

  /**
   * Set the precision (number of digits after the decimal)
   * of the pen label values.
   * 
   * @param aPrecision Number of digits after the decimal.
   */
  public void setPrecision(int aPrecision) {
    pvScale.setPrecision(aPrecision);
    doLayout();
    repaint();
  }

  /**
   * Get the precision (number of digits after the decimal)
   * of the pen label values.
   * 
   * @return Number of digits after the decimal.
   */
  public int getPrecision() {
    return(pvScale.getPrecision());
  }

  /**
   * Set the string of the chart`s title label.
   * 
   * @param label
   */
  public void setLabel(String label) {
    this.label.setText(label);
    doLayout();
    repaint();
  }
  
  /**
   * Return the label text.
   * 
   * @return The wrapper`s label text.
   */
  public String getLabel() {
    return(label.getText());
  }

  /**
   * Set the color of the chart title.
   * 
   * @param aColor Color of the chart title.
   */
  public void setLabelColor(Color aColor) {
    label.setForeground(aColor);
    repaint();
  }

  /**
   * Get the chart title color.
   * 
   * @return Color of the chart title.
   */
  public Color getLabelColor() {
    return(label.getForeground());
  }

  /**
   * Set the chart title font.
   * 
   * @param aFont  Chart title Font.
   */
  public void setLabelFont(Font aFont) {
    label.setFont(aFont);
    doLayout();
    repaint();
  }

  /**
   * Get the chart title font.
   * 
   * @return Chart title font.
   */
  public Font getLabelFont() {
    return(label.getFont());
  }
  
  /**
   * Set the state of the specified pen. If a pen is not active, it will not be plotted. 
   * @param pen The pen index.
   * @param active  If true, the pen is active.
   */
  public void setPenActive(int pen, boolean active) {
    legend.setPenActive(pen, active);
    this.doLayout();
    repaint();
  }

  /**
   * True if the specified pen index is active.
   * 
   * @param pen the pen index.
   * @return  True if active.
   */
 public boolean isPenActive(int pen) {
    return legend.isPenActive(pen);
 }

  /**
   * Set the identification label for the specified pen
   * index.
   * 
   * @param pen The pen index.
   * @param label Pen identification label.
   */
  public void setPenLabel(int pen, String label) {
    legend.setPenLabel(pen, label);
    doLayout();
    repaint();
    }

  /**
   * Return the label of the specified pen index.
   * 
   * @param pen The pen index.
   * @return Pen identification label.
   */
  public String getPenLabel(int pen) {
    return(legend.getPenLabel(pen));
  }

  /**
   * Set the color of a specified pen index.
   * 
   * @param pen The pen index.
   * @param color The new pen color.
   */
 public void setPenColor(int pen, Color color) {
    chart.setPenColor(pen, color);
    // The legend takes the colour the chart actually stored, so the two always match.
    legend.setPenColor(pen, chart.getPenColor(pen));
    repaint();
 }

  /**
   * Return the color for a specified pen index.
   * 
   * @param pen The pen index.
   * @return The color of the specified pen index.
   */
  public Color getPenColor(int pen) {
    return(chart.getPenColor(pen));
  }

 /**
  * Set background chart color.
  * @param aColor Chart background color.
  */
 public void setChartBackground(Color aColor) {
    chart.setBackground(aColor);
    legend.setBackground(chart.getBackground());
    repaint();
 }

 /** Get background chart color.
  * 
  * @return Background chart color.
  */
 public Color getChartBackground() {
    return(chart.getBackground());
 }

  /**
   * Set the grid color of the chart.
   * 
   * @param aColor Grid color.
   */
 public void setGridColor(Color aColor) {
   chart.setGridColor(aColor);
   repaint();
  }

  /**
   * Get the grid color of the chart.
   * 
   * @return Grid color.
   */
  public Color getGridColor() {
    return(chart.getGridColor());
  }

  /**
   * Set the chart plot update interval.
   * 
   * @param seconds In seconds.
   */
  public void setUpdateInterval(float seconds) {
    // Seconds are turned into whole milliseconds with truncation; for example 0.0015 s becomes 1
    // ms.
    chart.setUpdateInterval((int)(seconds*1000));
    tmScale.setUpdateInterval(chart.getUpdateInterval());
    repaint();
  }

  /**
   * Return the chart plot update interval.
   * 
   * @return Update interval, in seconds.
   */
  public float getUpdateInterval() {
   // Returns seconds again; for example 1500 ms gives 1.5.
   return((float)chart.getUpdateInterval()/1000);
 }

  /**
   * Set the number of background division lines.
   * 
   * @param aGridDivision The number of background division lines.
   */
  public void setGridDivisions(int aGridDivision) {
    chart.setGridDivisions(aGridDivision);
    repaint();
  }

  /**
   * Get the number of background division lines.
   * 
   * @return The number of background division lines.
   */
public int getGridDivisions() {
    return(chart.getGridDivisions());
 }

  /**
   * Set the time scale divisions.
   * 
   * @param aTimeDivision The number of divisions on the time scale.
   */
  public void setTimeDivisions(int aTimeDivision) {
    tmScale.setMajorTics(aTimeDivision);
    doLayout();
    repaint();
  }

  /**
   * Get the number of divisions on the time scale.
   * 
   * @return The number of divisions on the time scale.
   */
  public int getTimeDivisions() {
    return(tmScale.getMajorTics());
  }

  /**
   * Set the number of minor tick marks on the vertical
   * scale.
   * 
   * @param divisions Number of minor tick marks.
   */
  public void setMinorTics(int divisions) {
    pvScale.setMinorTics(divisions);
    doLayout();
    repaint();
  }

  /**
   * Return the number of minor tick marks on the vertical
   * scale.
   * 
   * @return Number of minor tick marks.
   */
  public int getMinorTics() {
    return pvScale.getMinorTics();
 }

  /**
   * Set the number of major tick marks on the vertical
   * scale.
   * 
   * @param divisions Number of major tick marks.
   */
  public void setMajorTics(int divisions) {
    pvScale.setMajorTics(divisions);
    doLayout();
    repaint();
  }

  /**
   * Return the number of major tick marks on the vertical
   * scale.
   * 
   * @return Number of major tick marks.
   */
  public int getMajorTics() {
    return pvScale.getMajorTics();
  }

  /**
   * Set the font of the vertical and time scale.
   * 
   * @param aFont Scale font.
   */
  public void setScaleFont(Font aFont) {
    pvScale.setFont(aFont);
    tmScale.setFont(pvScale.getFont());
    doLayout();
    repaint();
  }
  
  /**
   * Get the font of the vertical and time scale.
   * 
   * @return Scale font.
   */
  public Font getScaleFont() {
    return(pvScale.getFont());
  }

  /** Set the color of the vertical and time scale.
   * 
   * @param aColor Scale color.
   */
  public void setScaleColor(Color aColor) {
    pvScale.setForeground(aColor);
    tmScale.setForeground(pvScale.getForeground());
    repaint();
  }

  /** Get the color of the vertical scale.
   * 
   * @return Scale color.
   */
  public Color getScaleColor() {
    return(pvScale.getForeground());
  }

  /** Set the color of the Border around the Chart.
   * 
   * @param color The color of border.
   */
  public void setBorderColor(Color color){
    border.setColor(color);
    repaint();
  }
  /** Get the color of the Border around the Chart.
   * 
   * @return Border color.
   */
  public Color getBorderColor(){
    return(border.getColor());
  }

  /** Set the width of the Border around the Chart.
   * 
   * @param width The width of border.
   */
  public void setBorderWidth(int width){
    border.setWidth(width);
    doLayout();
    repaint();
  }
  /** Get the width of the Border around the Chart.
   * 
   * @return Border width.
   */
  public int getBorderWidth(){
    return(border.getWidth());
  }

private void readObject(ObjectInputStream inputStream) throws IOException, ClassNotFoundException{
  try {
    inputStream.defaultReadObject();
    
    // A ChartGui saved before the legend existed gets a default legend, matching the chart
    // background and pen 0's colour.
    if (legend == null){ // legend missing in the serialized data
      legend = new PenLegend();
      legend.setBackground(chart.getBackground());
      legend.setPenColor(0, chart.getPenColor(0));
    } 
  }
  catch(ClassNotFoundException e){
    System.err.println("ClassNotFoundException reading ChartGui object: "+e.getMessage());
    throw e;
  }
}

} // end class
