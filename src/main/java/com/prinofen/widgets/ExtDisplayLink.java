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
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.Serializable;

/** 
 * The ExtDisplayLink class represents a hyperlink button for GDE Viewer.
 * It consists of a Component and runs inside a compatible container.
 * There are 5 properties:
 *
 * - label 
 * This property specifies the label of the DisplayLink. By clicking on this label the link will be 
 * applied.
 * 
 * - font
 * This property specifies the font of the label of the DisplayLink. 
 *
 * - link
 * This property specifies the link URL or Display file. If the string contains a '.' or a '/' then a URL
 * will be accessed. Otherwise the GDE Viewer will try to open a Display connected to this viewer.
 *
 * - Bitmap
 * This property specifies the Choice of the graphic for the button of the DisplayLink. 
 *
 * - color
 * This property specifies the color of the label of the DisplayLink. 
 *
 */  
public class ExtDisplayLink extends Component
	implements MouseListener,MouseMotionListener, Serializable
{
	   /**
	   	* The serialization runtime associates with each serializable class a version number, 
	   	* called a serialVersionUID, which is used during deserialization to verify that the sender 
	   	* and receiver of a serialized object have loaded classes for that object that are compatible 
	   	* with respect to serialization. If the receiver has loaded a class for the object that has a 
	   	* different serialVersionUID than that of the corresponding sender's class, then deserialization 
	   	* will result in an InvalidClassException
	   	*/
	static final long serialVersionUID = -6188563061754647932L;
	/**
	 * setLabel maps an empty label to this value, so an empty label stays empty rather than
	 * falling back to the "?" default.
	 */
	private static final String NO_LABEL = "";  

	// The PUBLIC SECTION ==============================================
	/**
	* Construct a local DisplayLink object.
	*/
public ExtDisplayLink() 
{
		super();
		
		// Clears the shared static Wrapper border widths, which affect every object that reads
		// them, not just this link.
		InitWrapper();
	 	// Only the mouse listener is registered here; the motion listener is added on the first
	 	// mouseEntered that finds a link.
	 	addMouseListener(this);
		super.setForeground(Color.blue);
		super.setFont(new Font("SansSerif", Font.PLAIN, 14));
	}
/**
* Define the Bounds (size and position) of the DisplayLink.
* The size of the element might be modified regarding it's content.
* 
* @param x The new X position within its container. 
* @param y The new Y position within its container.
* @param width The width of the DisplayLink.
* @param height The height of the DisplayLink.
*/
	@Override
	public void setBounds(int x, int y, int width, int height) 
	{
		// The size is read before resizing, so the change check below compares old and new
		// dimensions.
		Dimension NowDim= getSize();
		Dimension MinimumDim= getMinimumSize();
		// Requests smaller than the label's text extent are enlarged, so the label is never
		// clipped.
		if (width <MinimumDim.width)
		{
			width=MinimumDim.width;
		}
		if (height <MinimumDim.height)
		{
			height=MinimumDim.height;
		}
		 
		super.setBounds(x, y, width, height);
		if (NowDim.width!=width ||NowDim.height!=height)
		{
		 // Layout runs only on a real size change, so repeated identical bounds cost nothing.
		 doLayout();	// size has been changed
		}
	}	// setBounds
	/**
	* Sets the DisplayLink foreground colour.
	* 
	* @param c The new colour of the DisplayLink.
	*/
	@Override
	public void setForeground(Color c) 
	{
		super.setForeground(c);
		repaint();
	}
	/**
	* Sets the DisplayLink font.
	* 
	* @param f a AWT compatible font.
	*/
	 
	@Override
	public void setFont(Font f) 
	{
		super.setFont(f);
		repaint();
	};

	/**
	* defines a link (URL) to another GDE or Internet display.
	* If a Web document should be launched or a URL the string need to contain a '/' or a '.'.
	* If a Display should be loaded by the applet, then the Link could specified by its name.
	*	 
    * @param s Designation of the URL (a web link) or the Display filename.
	*/
	public void setLink(String s) 
	{	
		// Throws NullPointerException on null. Surrounding blanks are trimmed, so " page " is
		// treated as "page".
		link = s.trim();
		// Dropping the cached host makes the next mouseEntered search the parents again for the
		// new link.
		applet = null;	// Will reinitialized on mouseEntered
		repaint();
	}
	
	/**
	* returns a link (URL) to another GDE or Internet display.
	*	 
    * @return String Designation of the URL (a web link) or the Display filename.
	*/
	public String getLink() 
	{	
		return link;
	}
	
	/**
	* Sets the label of the DisplayLink.
	*	 
	* @param aLabel of the DisplayLink.
	*/
	public void setLabel(String aLabel) 
	{
		// Throws NullPointerException on null.
		label = aLabel.length() > 0 ? aLabel : NO_LABEL;
		repaint();
	}
	
	/**
	* Returns the current label of the DisplayLink. 
	*	 
	* @return String  label of the DisplayLink.
	*/
	public String getLabel()
	{
		return label ;
	}	
	/**
	* Sets the bitmap of the DisplayLink.
	*	 
	* @param aBitmap of the DisplayLink.
	*/
	public void setBitmap (String aBitmap) 
	{
		sBitmap= aBitmap;
		doLayout();
		repaint();
	}
	
	/**
	* Returns the current bitmap of the DisplayLink. 
	*	 
	* @return String  bitmap of the DisplayLink.
	*/
	public String getBitmap ()
	{
		return sBitmap    ;
	}	
			
	/**
	* Returns the prefered size of the DisplayLink.
	* @return Dimension the prefered size of the DisplayLink.
	*/
	@Override
	public Dimension getPreferredSize()
	{
		Dimension d =   getMinimumSize();  
		// The preferred size is the text extent plus 30 by 20 pixels of padding around the label.
		d.width  += 30;
		d.height += 20;
		return d;
	}

	/**
	* Returns the minimum size of the DisplayLink, 
	* based upon the label.
	* @return Dimension the minimum size of the DisplayLink.
	*/	
	@Override
	public Dimension getMinimumSize()
	{
		// Measured with the default toolkit, so it works before the component has a Graphics or
		// peer.
		FontMetrics fm = (Toolkit.getDefaultToolkit()).getFontMetrics(getFont());
		int nWidth = fm.stringWidth(label );
		int nHeight = fm.getHeight();
		return new Dimension(nWidth, nHeight);
	}
	 
/** 
 * paint the ExtDisplayLink on the screen.
 *  
 * @param  g Graphics context 
 *  
 */ 
	@Override
	public void paint(Graphics g) 
	{
		int nLeft, nTop;
		
		// A new loader is created and the bitmap is fetched on every repaint; nothing is cached
		// here.
		GenericImageLoader loader = new GenericImageLoader();

		Dimension size = getSize();
		
		// paint the bitmap 
		Image bitmap = loader.iDownloadImage(getBitmap());
		// The bitmap is stretched to fill the whole component, whatever its own size.
		g.drawImage(bitmap,0,0,size.width,size.height,this);	
		
		//paint the label
		FontMetrics fm = g.getFontMetrics(getFont());
		int nWidth = fm.stringWidth(this.label);
		nLeft = (size.width-nWidth)/2;
		// Baseline for vertical centring, using the same formula as ExtButtonLight.paint.
		nTop = ((size.height + fm.getHeight()) /2) - fm.getDescent();
		
		g.setFont(getFont());
		g.setColor(getForeground());
		g.drawString(this.label, nLeft, nTop);
		
		// paint line of text (if link is defined)
		if(this.link.length()>0) 
		{
			// The underline sits on the baseline and spans exactly the label width; it is drawn
			// only when a link is set.
			g.drawLine(nLeft, nTop, nLeft + nWidth, nTop);
		}
		
		// Resets the borders again if other code has changed the shared static values since the
		// last paint.
		if (Wrapper.BORDER_WIDTH!=0)
		{
			InitWrapper();
		}
	}

	
	/**
	* Init the Wrapper values : no influence on position
	* label, with bitmap
	* 
	*/
	private void InitWrapper()
	{
		Wrapper.BORDER_WIDTH=0;
		Wrapper.BORDER_WIDTH_X2=0;	
	}
		
	public void mouseEntered(MouseEvent me) 
	{
		// The GdeInterface host is looked up only once, and only when a link exists; the result
		// may still be null if no ancestor implements it.
		if(this.applet==null && this.link.length()>0) 
		{
			Container c=this.getParent();
			while (c != null && (!(c instanceof GdeInterface))) 
			{	c=c.getParent();}
			
			this.applet = (GdeInterface) c;
			// Removing before adding keeps the listener registered once, however often this branch
			// runs.
			this.removeMouseMotionListener(this);
			this.addMouseMotionListener(this);
		}
	}
	public void mouseMoved(MouseEvent me) 
	{
		// The cursor changes only in run mode inside a host; in edit mode clicks are left to the
		// editor.
		if(!(this.applet==null || this.applet.isEditMode())) 
		{
			this.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			this.getParent().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		}
	}
	public void mouseDragged(MouseEvent me) 
	{
	}
	public void mouseClicked(MouseEvent me) 
	{
		if(!(this.applet==null || this.applet.isEditMode())) 
		{	// Display or browser call?
			this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			this.getParent().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			// Does the link name a URL?
			if(this.link.indexOf('/') >= 0 || this.link.indexOf('.') >= 0) 
				{	// displays a Web document 
				// With Shift held, the host receives true as the second argument.
				this.applet.showDocument(
					this.link,me.isShiftDown());
			}
			else
			{	// the applet launches another 
				//GdeInterface display
 
				this.applet.loadDisplay(this.link);
			}
		}
	}
	public void mousePressed(MouseEvent me) {}
	public void mouseReleased(MouseEvent me) {}
	public void mouseExited(MouseEvent me) 
	{
		// The parent's hand cursor from mouseMoved goes back to the default off the link.
		if(!(this.applet==null || this.applet.isEditMode())) 
			this.getParent().setCursor(Cursor.getDefaultCursor());
	}
			
	// The PRIVATE SECTION (all private data items) ====================
	private String label = "?";				// The DisplayLink string
	private String link = "";				// The target string for the link
	private transient GdeInterface applet; // GdeInterface set lazily by mouseEntered()
	private String sBitmap = "Button.gif";		 // The Bitmap filename
 
 }
