package com.prinofen.widgets;

import com.prinofen.gde.BeanBox;
import com.prinofen.gde.GdeTopPanel;
import com.prinofen.gde.Wrapper;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.io.Serializable;

/**
 * Canvas that shows the bitmap chosen by matching value against the choices list, with a label
 * strip below and a border around it; field names such as nomFichierImageOn are kept as they
 * stand.
 */
public class GenericImageGui extends Canvas implements Serializable {
   
    static final long serialVersionUID = 7387162693618778409L;
    private boolean fInvert = false;
    private boolean on;
    private Component parent;    
    private Rectangle box = new Rectangle();
    private String nomFichierImageOn = null;
    private String nomFichierImageOff = null;
	private Choices choices;
    // Value displayed in the image.
    private long value = 0;
   //Nouveau font pour l'afficahge de la chaine dans le cas o? le bitmap n'est pa
   private Font font=new Font("SansSerif", Font.PLAIN, 12);
   // Label. 
   private HLabel label = new HLabel(); 
   // Border properties. 
   private Border border = new Border();
   private String sImage;
     private int index;
    public static boolean bGraphicalWidget = true;
    private String sError;
    protected boolean bstatusError = false;
    /**
     * Initialize the wrapper border size
     */
    private void InitWrapper()
    {
 	   // No border
 	   Wrapper.BORDER_WIDTH = 0;
 	   Wrapper.BORDER_WIDTH_X2 = 0;
    }
    public GenericImageGui() {
    	InitWrapper(); 	
    	// Default choice maps value 0 to "Bitmap.png" so a new widget has one entry to match.
    	long[] userChoices = {0};
		String[] labels = {"Bitmap.png"};   	
		choices = new Choices(userChoices, labels);
		
	  }
      
   // State of the image indicator.
   private transient boolean fPainted;

   // Caches the image indicator message.
  private transient String message;
  private transient String paths;
  private transient Image ImageFtp;
    public void paint(Graphics g)
    {
    	GenericImageLoader load = new GenericImageLoader();
    	 // getMessage reuses the cached message once set, so a new value only takes effect after
    	 // setValue clears the cache.
    	 String message = getMessage();
		  //Si erreur
	      if (bstatusError && GdeTopPanel.bWidgeterror == true)
	      {
	     	g.drawImage( load.iDownloadImage("Default.png"), this.box.x, this.box.y, this.box.width, this.box.height, this);
   	      }
		  //si chaine vide
		  else if (message.equals("No Bitmap available"))
		  {
		   		String msg ="<"+value+">";
		   		FontMetrics fm = g.getFontMetrics(font);
				int left, top;
				// Centres msg; left is clamped below so the text never starts left of the box.
				left = this.box.x + (this.box.width - fm.stringWidth(msg)) / 2;
				if (left < this.box.x)
				{
					left = this.box.x;
				}
				// Baseline that centres one line of text vertically in the box.
				top = this.box.y + (this.box.height + fm.getHeight()) / 2 - fm.getDescent();
				 g.drawImage( load.iDownloadImage("Default.png"), this.box.x, this.box.y, this.box.width, this.box.height, this);
    			 g.drawString(msg, left, top);
		   }
    	  
//	   Sinon chargement d'une image
	   else {
		   message = getMessage();
		   // index is set by getMessage: not -1 means the label held "name:path", so the image
		   // comes from BeanBox with that path instead of the image root.
		   if(index!=-1){
		   ImageFtp = BeanBox.getBeanImage(getMessage(),getPath());	
		   MediaTracker mt = new MediaTracker(this);
	       mt.addImage(ImageFtp, 0);	
	       // Blocks painting until the image is fully loaded, so drawImage gets a complete image.
	       try {
				mt.waitForAll();
	       }
	       catch(InterruptedException e) { 
	       	System.out.print("error downloading class");
	       }
	       g.drawImage( ImageFtp, this.box.x, this.box.y, this.box.width, this.box.height, this);
		   }else{
			   g.drawImage( load.iDownloadImage(getMessage()), this.box.x, this.box.y, this.box.width, this.box.height, this);
		   }
	    
	   }
    	this.label.paint(g);
     	this.border.paint(g);
     	
     	 // call of the wrapper to resize the border.
        if (Wrapper.BORDER_WIDTH != 0)
      	 InitWrapper();
     
    }
    
    // Sets the bounds of this image indicator.
   public void setBounds(int x, int y, int w, int h) {

      Dimension s = getSize();
      Dimension min = getMinimumSize();
      // Sizes below getMinimumSize (40 x 40) are raised to it before being applied.
      if (w < min.width) w = min.width;
      if (h < min.height) h = min.height;
      super.setBounds(x, y, w, h);
      
     
      // Layout is recomputed only when the size really changed, not on a pure move.
      if (s.width != w || s.height != h) doLayout();
      
   }
 
   /**
    * Sets the value of this image indicator.
    * This value is matched against the values of the list of choices.
    */
    void setValue(long value) 
    {
    	this.value = value; 
    	// Clears the cached message so the next paint looks value up again in choices.
    	message = null;
        // getGraphics is null until the component is displayable, in which case only the value is
        // stored.
        Graphics g = getGraphics();
     	if (g != null) 
     	{
    		paint(g);
    		g.dispose();
    	}
    }
     
    
    /**
     * Returns the value of this image indicator.
     * This value is matched against the values of the list of choices.
     */
    long getValue() {return value;}
    
    
  
   /**
    * Sets the label of this image indicator.
    */
   public void setLabel(String text) {
      label.setText(text);
      doLayout();
      repaint();
   }
   
   /**
    * Returns the label of this image indicator.
    */
   public String getLabel() {return label.getText();}
        
   /**
    * Sets the label color of this image indicator.
    */
   public void setLabelColor(Color color) {
      label.setForeground(color);
      repaint();
   } 
   
   /**
    * Returns the label color of this image indicator.
    */
   public Color getLabelColor() {return label.getForeground();}
        
   /**
    * Sets the label font of this image indicator.
    */
   public void setLabelFont(Font font) {
      label.setFont(font);
      doLayout();
      repaint();
   } 

   /**
    * Returns the label font of this image indicator.
    */
   public Font getLabelFont() {return label.getFont();}
   
   
   /**
    * Assigns a size other than the preferred one to this image indicator.
    */
   public void doLayout() {
     
      Dimension size = getSize();
      // The border takes the full size; box and label share what is left after removing the border
      // width once in each direction, offset by half of it.
      border.setBounds(new Rectangle(0, 0, size.width, size.height));
      int bw = border.getMinimumSize().height;
      size.width -= bw; size.height -= bw;
      
      int labelHeight = label.getMinimumSize().height;
      // The image box gets the height left above the label, e.g. 40 high with a 4-pixel border and
      // a 12-pixel label leaves 24.
      int boxHeight = size.height - labelHeight;
      int borderHalfWidth = bw / 2;
      box = new Rectangle(borderHalfWidth, borderHalfWidth, size.width, boxHeight);
      label.setBounds(new Rectangle(borderHalfWidth, borderHalfWidth + boxHeight, size.width, labelHeight));
    
   }
  
   
   /**
    * Returns the preferred size of this image indicator.
    */
   public Dimension getPreferredSize() {
    
      Dimension min = getMinimumSize();
      // Preferred size is one pixel larger than the minimum, 41 x 41.
      min.width += 1; min.height += 1;
      
      return min;
      
   }
   
   /**
    * Returns the minimum size of this image indicator.
    */
   public Dimension getMinimumSize() {
       return new Dimension(40, 40);
   }

   /**
    * Sets the name of the image for the off state.
    */
   public void setStringImageOff(String name) {
	   

       nomFichierImageOff = name;
       
   }
   
   
   /**
    * Returns the name of the image for the off state.
    */
   public String getStringImageOff() {
       
      return nomFichierImageOff;
      
   }
   
   
   /**
    * Sets the name of the image for the on state.
    */
   public void setStringImageOn(String name) {
       
      nomFichierImageOn = name;
      
   }
   
   
    /**
    * Returns the name of the image for the on state.
    */
   public String getStringImageOn() {
      
      return nomFichierImageOn;
      
   }
   
   
   /**
    * Sets the color of this image indicator's border.
    */
   public void setBorderColor(Color color) {
     
      border.setColor(color);
      repaint();
      
   }
   
   
   /**
    * Returns the color of this image indicator's border.
    */
   public Color getBorderColor() {return border.getColor();}
   
   
   /**
    * Sets the width of this image indicator's border.
    */
   public void setBorderWidth(int w) {
     
      border.setWidth(w);
      doLayout();
      repaint();
      
   }
   
   
   /**
    * Returns the width of this image indicator's border.
    */
   public int getBorderWidth() {return border.getWidth();}
   
   
   /**
    * Sets the image choices of this image indicator.
    */
   public void setChoices(Choices choices) {
       
      this.choices = choices;
      // Re-applies the current value so the cached message is cleared and matched against the new
      // choices.
      setValue(getValue());
      doLayout();
      repaint();
      
   }
   
   /**
    * Returns the image choices of this image indicator.
    */
   public Choices getChoices() {return choices;}
   
   /**
    * Takes the first choice whose value equals value. A label "name:path" is split at the first
    * colon into image name and path, both trimmed. If no choice matches, the previous message is
    * kept when one is cached, otherwise "No Bitmap available" is returned.
    */
   private String getMessage() {
	   
	   
      for (int i = 0; i < choices.values.length; i++) {
         if (value == choices.values[i]) {
        	 
            message = choices.labels[i];
            index = message.indexOf(":");
            // si il y a un path
            if(index != -1) {          
            paths = message.substring(index+1,message.length()).trim();
            setPath(paths);
            
            message = message.substring(0,index );
            message = message.trim();
            }
            break;
         }

      }
      if (message == null) {message = "No Bitmap available";}
      return message;
   }
   private String getPath() {
	      	 
	      return paths;
	}
   private void setPath(String path) {
              paths = path;
	}
    
	
}
