package com.prinofen.widgets;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

// Implements a horizontal strip chart.

class HChart implements Runnable, Serializable
{
   static final long serialVersionUID = 5378265025541520019L;

   // Default colors.
   static final Color [] defaultColors = {Color.black, Color.red,
                                          Color.green, Color.blue,
                                          Color.orange, Color.lightGray};

   // Number of pens (or value variables).
   static final int MAX_PENS = defaultColors.length;   

   // Number of pixels between vertical grid lines.
   static final int XGRID_WIDTH = 10;

   // Elements common to all strip charts.
   private transient Image chart;
   private transient Thread engine;
   private transient int nUpdate;
   private transient float [] values;
   private transient Integer [] lastValues;

   
   private Color [] penColors = new Color[MAX_PENS];
   /**
    * Used as the monitor for starting, stopping and timing the update thread; a new instance is
    * created when old serialized data lacks one.
    */
   private Object updateControl = new Integer(0);

   
   private float minimum = 0;
   private float maximum = 100;
   private int updateInterval = 1000;
   private int gridDivisions = 0;
   
   private Color background = Color.white;
   private Color gridColor = Color.lightGray;
   
   private Component parent;
   private TScale scale;
   private Rectangle box = new Rectangle();
   
   // Private kept for backward compatibility only,
   // now replaced by the pen colors array.
   private Color foreground;
   
   
   // The HChart constructor requires the parent component as an argument.
   HChart(Component parent, TScale scale)
   {
      this.parent = parent;
      this.scale = scale;
      System.arraycopy(defaultColors, 0, penColors, 0, penColors.length);
   }

   // Starts the chart thread and strip chart activity.
   void start()
   {
      synchronized (updateControl)
      {
         // Only one update thread is started; a second start while running does nothing.
         if (engine == null) 
         {
            engine = new Thread(this);
            engine.start();
         }
      }
   }
   
   
   // Stops the chart thread and strip chart activity.
   void stop()
   {
      synchronized (updateControl)
      {
         // Clearing engine ends the run loop, and notify wakes it at once instead of waiting out
         // the interval; a thread runs only while it is the engine, so a prompt start cannot
         // keep an old one going.
         engine = null;
         updateControl.notify();
      }
   }
   
   
   public void run()
   {
      synchronized (updateControl) 
      {
         while (engine == Thread.currentThread()) 
         {
            updateChart();
            // wait releases updateControl between updates, so start and stop can take the lock
            // meanwhile.
            try {updateControl.wait(updateInterval);} catch(InterruptedException x) {}
         }
      }
   }
   
   
   // Returns the minimum size of this chart.
   Dimension getMinimumSize() {return new Dimension(10, 10);}
   
   
   // Paints this chart in the specified graphics context.
   synchronized void paint(Graphics g)
   {
      // Builds the chart on first paint; if the image cannot be created yet nothing is drawn.
      if (chart == null) updateChart();
      if (chart != null) g.drawImage(chart, box.x, box.y, null);
   }
   
   
   // Sets the bounds of this chart.
   void setBounds(Rectangle rect)
   {
      box = rect; 
      reset(false);
   }
   
   
   // Redraws this strip chart, optionally clearing the last values.
   synchronized void reset(boolean clear)
   {
      if (clear && lastValues != null)
      {
         for (int i = 0; i < lastValues.length; i++) lastValues[i] = null;
      }
      chart = null;
      updateChart();
   }
   
   
   // Adds a data point to this strip chart.
   synchronized void setValue(int pen, float value)
   {
      initValueArrays();
      values[pen] = value;
      float ratio = (values[pen] - minimum )/ (maximum - minimum);
      int y = box.height - (int)(ratio * box.height);
      // The first point of a pen starts its line at its own height, so no segment is drawn from an
      // unknown previous point.
      if (lastValues[pen] == null) lastValues[pen] = new Integer(y);
      if (chart != null)
      {
         Graphics g = chart.getGraphics();
         g.setColor(penColors[pen]);
         // Draws the vertical segment from the previous to the new height in the rightmost column.
         g.drawLine(box.width - 1, lastValues[pen].intValue(), box.width - 1, y);
         g.dispose();
      }
      lastValues[pen] = new Integer(y);
   }
   
   
   float getValue(int pen)
   {
      initValueArrays();
      return values[pen];
   }
   
   
   // Sets the color of the specified data point.
   void setPenColor(int pen, Color c)
   {
      penColors[pen] = c;
      reset(true);
   }
   
   
   // Returns the color of the specified data point.
   Color getPenColor(int pen) {return penColors[pen];}
   
   
   // Sets the background color of this chart.
   void setBackground(Color c)
   {
      background = c;
      reset(true);
   }
   
   
   // Returns the background color of this chart.
   Color getBackground() {return background;}
   
   
   // Sets the grid color of this chart.
   void setGridColor(Color c)
   {
      gridColor = c;
      reset(true);
   }
   
   
   // Returns the grid color of this chart.
   Color getGridColor() {return gridColor;}
   
   
   // Sets the number of grid divisions of this chart.
   void setGridDivisions(int grid)
   {
      // Grid divisions are clamped to 0..100, 0 meaning no grid.
      gridDivisions = Math.min(Math.max(grid, 0), 100);
      reset(true);
   }
   
   
   // Returns the number of grid divisions of this chart.
   int getGridDivisions() {return gridDivisions;}
   
   
   // Sets the update interval of this chart.
   void setUpdateInterval(int interval)
   {
      // Update interval is clamped to 500..120000 ms.
      updateInterval = Math.min(Math.max(interval, 500), 120000);
      reset(true);
   }
   
   
   // Returns the update interval of this chart.
   int getUpdateInterval() {return updateInterval;}
   
   
   // Sets the low limit of this chart.
   void setMinimum(float min)
   {
      min = Bar.limitFloat(min);
      // The low limit never exceeds the high limit, and vice versa below, so the range is never
      // negative.
      if (min > maximum) min = maximum;
      minimum = min;
   }
   
   
   // Returns the minimum value of this chart.
   float getMinimum() {return minimum;}
   
   
   // Sets the high limit of this chart.
   void setMaximum(float max)
   {
      max = Bar.limitFloat(max);
      if (max < minimum) max = minimum;
      maximum = max;
   }
   
   // Returns the maximum value of this chart.
   float getMaximum() {return maximum;}
   
   
   // Updates the chart.
   private synchronized void updateChart()
   {
      initValueArrays();
    
      if (chart == null) 
      {
         try 
         {
            // createImage returns null or can fail before the parent is displayable; the chart is
            // then rebuilt on a later update.
            chart = parent.createImage(box.width, box.height);
            if (chart == null) return;
         }
         
         catch (Exception x) {return;}
         nUpdate = 0;
         Graphics g = chart.getGraphics();
         g.setColor(background);
         g.fillRect(0, 0, box.width, box.height);
         if (gridDivisions > 0) 
         {
            int x = box.width - 1;
            g.setColor(gridColor);
            for (int i = 0; i < gridDivisions; i++) 
            {
               int y = box.height * i / gridDivisions;
               g.drawLine(0, y, x, y);
            }
            // Vertical grid lines every XGRID_WIDTH pixels, starting from the right edge.
            for (; x >= 0; x -= XGRID_WIDTH) g.drawLine(x, 0, x, box.height - 1);
         }
         g.dispose();
      }
       
      Graphics g = parent.getGraphics();
      if (chart != null) 
      {
         Graphics gc = chart.getGraphics();
         int x = box.width - 1;
         
         // Copies the image one pixel left onto itself, freeing the rightmost column for the new
         // sample.
         gc.drawImage(chart, 0, 0, x, box.height, 1, 0, box.width, box.height, null);
       
         
         // Every XGRID_WIDTH updates the new column is a full grid line, keeping vertical lines in
         // step with the scroll; otherwise it is cleared and gets only the horizontal grid dots.
         if (gridDivisions > 0 && ++nUpdate % XGRID_WIDTH == 0) 
         {
            gc.setColor(gridColor);
          
            gc.drawLine(x, 0, x, box.height - 1);
            
         }
         
         else 
         {
            gc.setColor(background);
            gc.drawLine(x, 0, x, box.height - 1);
            gc.setColor(gridColor);
            for (int i = 0; i < gridDivisions; i++) 
            {
               int y = box.height * i / gridDivisions;
               gc.drawLine(x, y, x, y);
            }
         }
         
         
         for (int i = 0; i < lastValues.length; i++) 
         {
            if (lastValues[i] != null) 
            {
               gc.setColor(penColors[i]);
               // Each pen with a known last value is continued as a single dot in the new column.
               gc.drawLine(x, lastValues[i].intValue(), x, lastValues[i].intValue());
             
            }
          
         }
         gc.dispose();
         if (scale != null && g != null) scale.updateTime(g);
      }
     
      if (g != null) 
      {
         paint(g);
         g.dispose();
      }
   }
   
   
   // Initializes the value arrays if necessary.
   private final void initValueArrays()
   {
      if (values == null) values = new float[MAX_PENS];
      if (lastValues == null) lastValues = new Integer[MAX_PENS];
   }
   
   
   // Deserialization method, to set the serialized fields array
   // for backward compatibility.
   private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException
   {
      try 
      {
         ois.defaultReadObject();
         // Data written before pen colors existed has no penColors; the old single foreground
         // becomes pen 0 and the rest take default colors.
         if (penColors == null) 
         {
            penColors = new Color[MAX_PENS];
            System.arraycopy(defaultColors, 0, penColors, 0, penColors.length);
            penColors[0] = foreground;
            updateControl = new Integer(0);
         }
      }
      catch(java.lang.ClassNotFoundException e)
      {
         System.err.println("ClassNotFoundException reading HChart object: "+e.getMessage());
         throw e;
      }
   }
}
