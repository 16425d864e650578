package com.prinofen.widgets;

import com.prinofen.misc.GlobalConfig;

import java.beans.PropertyEditorSupport;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * PropertyEditor for the analogue format types.
 */

public class FormatEditor extends PropertyEditorSupport
{
	private static final String bundle = "com.prinofen.widgets.BeanBoxStrBundle";
	private static final String language = GlobalConfig.getLanguage();
	/**
	 * The bundle is loaded once, at class init, for the configured language; a missing bundle or
	 * key fails class initialization.
	 */
	private static final ResourceBundle strings = ResourceBundle.getBundle(bundle, new Locale(language, ""));

    /**
     * These are positions in the name tables, not the format ids kept in idFormat.
     */
    private static final int FMT_DEC = 0;
    private static final int FMT_HEX = 1;
    private static final int FMT_BIN = 2;
    private static final int FMT_TIME = 3;
    private static final int FMT_ASCII = 4;

    private static final int N_FMTS = 5;

    private static final String[] fmtNames = new String[N_FMTS];
    private static final String[] untranslatedFmtNames = new String[N_FMTS];
    static
    {
        // NB: The order of the names must match the ordering of the format option id's 
        fmtNames[FMT_DEC] = strings.getString("FMT_DEC");
        fmtNames[FMT_HEX] = strings.getString("FMT_HEX");
        fmtNames[FMT_BIN] = strings.getString("FMT_BIN");
        fmtNames[FMT_TIME] = strings.getString("FMT_TIME");
        fmtNames[FMT_ASCII] = strings.getString("FMT_ASCII");
    }
    private static final int[] fmtTypes = new int[N_FMTS];
    static
    {
        // NB: The order of the id's must match the ordering of the format names
        fmtTypes[FMT_DEC] = DIndicatorGui.DEC_FORMAT;
        fmtTypes[FMT_HEX] = DIndicatorGui.HEX_FORMAT;
        fmtTypes[FMT_BIN] = DIndicatorGui.BIN_FORMAT;
        fmtTypes[FMT_TIME] = DIndicatorGui.TIME_FORMAT;
        fmtTypes[FMT_ASCII] = DIndicatorGui.ASCII_FORMAT;
    }

    // maps a format id back to its position in the name tables
    private static final int[] fmtLookup = new int[9];
    static
    {
        // Sized 9 so ids up to 8 can index it. Unlisted ids (0, 1, 5, 8) keep the default 0 and
        // show as the decimal name.
        fmtLookup[DIndicatorGui.DEC_FORMAT] = FMT_DEC;
        fmtLookup[DIndicatorGui.HEX_FORMAT] = FMT_HEX;
        fmtLookup[DIndicatorGui.BIN_FORMAT] = FMT_BIN;
        fmtLookup[DIndicatorGui.TIME_FORMAT] = FMT_TIME;
        fmtLookup[DIndicatorGui.ASCII_FORMAT] = FMT_ASCII;
    }
    // untranslated names, also accepted as text input
    static
    {
        untranslatedFmtNames[FMT_DEC] = "DEC";
        untranslatedFmtNames[FMT_HEX] = "HEX";
        untranslatedFmtNames[FMT_BIN] = "BIN";
        untranslatedFmtNames[FMT_TIME] = "TIME";
        untranslatedFmtNames[FMT_ASCII] = "ASCII";
    }

    private int idFormat;

  
   public Object getValue()
   {
      return new Integer(idFormat);
   }


   public void setValue(Object prop)
   {
      // Expects an Integer holding a format id such as 7, not a table position.
      idFormat = ((Integer)prop).intValue();
   }


   public String getAsText()
   { 
      // Example: id 7 looks up position 3 and returns the localized time name.
      return fmtNames[fmtLookup[idFormat]];
   }


   public void setAsText(String prop) throws IllegalArgumentException
   {
      // Localized names are tried first with an exact match, then the untranslated names ignoring
      // case, so "hex" gives id 3. Text matching neither leaves the id unchanged and fires no
      // event.
      for (int i = 0; i < fmtNames.length; i++)
      {
         if (prop.equals(fmtNames[i]))
         {
            idFormat = fmtTypes[i];
            // notify interested parties of the new value
            firePropertyChange();
            return;
         }
      }
      for (int i = 0; i < untranslatedFmtNames.length; i++)
      {
         if (prop.equalsIgnoreCase(untranslatedFmtNames[i]))
         {
            idFormat = fmtTypes[i];
            // notify interested parties of the new value
            firePropertyChange();
            return;
         }
      }
   }


   public String[] getTags() 
   { 
      return fmtNames; 
   }
   

   public String getJavaInitializationString()
   {
      return "(int)" + idFormat;
   }
}
