/*
 * Property editor that keeps its selection as an index into the static tags array, which
 * subclasses fill; value, text and initialization string all read tags at that index.
 */
package com.prinofen.widgets;

import java.beans.PropertyEditorSupport;

/**
 * PropertyEditor for the bitmap names.
 */

public class FormatBitmap extends PropertyEditorSupport {
	
   protected static String[] tags ; 
   private int idBitmap;
   
   
   public Object getValue()
   {
      // idBitmap starts at 0, so before any set this returns the first tag.
      return tags[idBitmap];
   }

   /**
    * A value not found in tags is ignored without error: the previous index stays and no change
    * event is fired, unlike setAsText.
    */
   public void setValue(Object prop)
   { 
	   int i;
	   for( i = 0; i < tags.length; i++ ) 
	      {
	        if( prop.equals(tags[i]) )
	      {
	              idBitmap = i; 
	              tags[idBitmap]=(String) prop;
	              // notify interested parties of the new value
	              firePropertyChange();
	              return;
	       }
	     } 
   }
   
   
   public String getAsText()
   { 
	   return tags[idBitmap];
   }

   public void setAsText(String prop) throws IllegalArgumentException
   {
      for( int i = 0; i < tags.length; i++ )
      {
         if( prop.equals(tags[i]) )
         {
            idBitmap = i;
            // notify interested parties of the new value
            firePropertyChange();
            return;
         }
      }
      // Matching is exact and case-sensitive, so "default.png" does not match "Default.png".
      throw new IllegalArgumentException(prop);
   }


   public String[] getTags() 
   { 
      return tags; 
   }
   

   public String getJavaInitializationString()
   {
      // A selected "VAN_HB1_On.png" yields the source text "VAN_HB1_On.png" with its quotes
      // included.
      return "\"" + tags[idBitmap] + "\"";
   }
   
}
