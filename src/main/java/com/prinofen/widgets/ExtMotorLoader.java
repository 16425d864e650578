package com.prinofen.widgets;

import java.util.Vector;

/**
 * Title:        extMotor<p>
 * Description:  Charge la liste des id bitmap disponibles pour le widget ExtMotor<p>
 */

          

public class ExtMotorLoader extends FormatBitmap
{
   /**
    * Holds the bitmap ids for the ExtMotor widget, offered as the choices in the tags array.
    */
   private String tablo = "";
   private Vector vBitmap = new Vector();
   private FormatBitmapLoader formatbitmapLoader=new FormatBitmapLoader();

    /**
   * Constructeur
	*/
	   public ExtMotorLoader()
   {
   
 
      // The widget name must be set before the list is fetched, since it selects which ids are
      // returned.
      formatbitmapLoader.setsWidget("ExtMotor");
	   //on recupere la liste des id bitmap{}
	   vBitmap=formatbitmapLoader.GetFormatbitmapLoader();
		
		
		//copie du tableau vector dans un tableau de string
      tags = new String[vBitmap.size()];
      // Each entry is stored through toString, so any element type ends up as text.
      for(int i = 0;i < vBitmap.size();i++)
      {
         tags[i] = vBitmap.elementAt(i).toString();
      }
	 
     
   }

   


}
