/*
 * Reads the BitmapLoader.txt classpath resource and returns the bitmap names listed for one widget
 * section; setsWidget must be called before GetFormatbitmapLoader, since sections are matched
 * against sWidget.
 */
package com.prinofen.widgets;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.StringTokenizer;
import java.util.Vector;

public class FormatBitmapLoader {

	
	private InputStream is;
	private DataInputStream dis;
	private String ligne;
	private String tablo = ""; // stringbuffer contenant fichier texte
	/**
	 * Results collect in this field, which each call starts anew.
	 */
	private Vector vBitmap = new Vector();

	private String sWidget = "";

	
	/**
	 * Each call rereads the resource and rebuilds tablo and vBitmap from scratch.
	 */
	public Vector GetFormatbitmapLoader() {

		tablo = "";
		vBitmap = new Vector();
		try {
			is = getClass().getResourceAsStream("/BitmapLoader.txt");
			dis = new DataInputStream(is);
			int iline = 0;
			ligne = dis.readLine();
			while (ligne != null) {
				// Lines are joined with no separator, so "A.png;B.png" followed by a line "C.png"
				// gives the names "A.png" and "B.pngC.png".
				tablo = tablo + ligne;
				ligne = dis.readLine();
				iline++;
			}
		} catch (Exception e) {
			// On any read failure the message is printed and whatever text was read so far is
			// still parsed.
			System.out.println("Error reading File");
		} finally {
			if (is != null)
				try { is.close(); } catch (IOException e) {}
		}

		// split into "[widget] name;name;..." sections and collect the
		// names of the matching widget
		StringTokenizer st = new StringTokenizer(tablo, "[");
		// For "[ExtValve] A.png; B.png [Other] C.png", the tokens are "ExtValve] A.png; B.png "
		// and "Other] C.png"; the first yields the names "A.png" and "B.png".
		while (st.hasMoreTokens()) {
			String section = st.nextToken();
			try {
				int i = section.indexOf("]");
				String sWidgetName = section.substring(0, i).trim();
				String sFormat = section.substring(i + 1).trim();
				if(sWidgetName.equals(getsWidget()))
				{
					StringTokenizer sf = new StringTokenizer(sFormat, ";");
					while (sf.hasMoreTokens()) {
						String bitmap = sf.nextToken().trim();							
						vBitmap.addElement(bitmap);													
					}
				}
			} 
			catch (Exception e) 
			{
				// A token with no "]" makes substring throw; only that section is skipped and
				// parsing goes on.
				System.err.println("Syntax error parsing BitmapLoader");
			}	

		}
		
		return vBitmap;
	}
	public void setsWidget(String sWidget) {
		this.sWidget = sWidget;
	}
	public String getsWidget() {
		return sWidget;
	}
}
