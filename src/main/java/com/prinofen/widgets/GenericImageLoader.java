/*
 * Loads an image named relative to ExtConfig.IMG_ROOT and blocks on a MediaTracker until loading
 * finishes, so callers can draw it at once.
 */
package com.prinofen.widgets;

import com.prinofen.gde.GdeBeanSupport;

import java.awt.Canvas;
import java.awt.Image;
import java.awt.MediaTracker;

public class GenericImageLoader extends Canvas
{
	private Image iDownloadImage = null ;
	private boolean fInvert = false;
    private boolean on;
    private boolean value=false;
    /* Telechargement d'un image
     * */
    public Image iDownloadImage(String name)
    {
    	String img = ExtConfig.IMG_ROOT + name;
    	
    	iDownloadImage = GdeBeanSupport.loadImage(this, img);
    	MediaTracker mt = new MediaTracker(this);
            
        mt.addImage(iDownloadImage, 0);	
        
        try {
            // An interruption is only printed, so the returned image may still be loading.
            mt.waitForAll();
        }
        catch(InterruptedException e) { 
            System.out.print("error downloading class");
        }
        
    	return iDownloadImage;
    }
   
    
    
}
