/*
 * Draws a one-row legend of coloured pen labels, one per active pen slot, laid out left to right.
 * It is drawn only when more than one pen is active. getMinimumSize measures the row with the same
 * label and spacing rules that paint uses. paint draws into the rectangle last given to setBounds.
 */
package com.prinofen.widgets;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.io.Serializable;

class PenLegend
    implements Serializable
{
    private static final String UNKNOWN = "???";
    private static final int SPACING = 10;
    private String [] penLabels;
    private Color [] penColors;
    private boolean [] activePens;
    private Font font;
    private Color background;
    private Rectangle box;

    static final long serialVersionUID = 6447213522502255332L;

PenLegend ()
{
    // All three arrays are indexed by pen index, so callers must pass 0..HChart.MAX_PENS-1.
    penLabels = new String [HChart.MAX_PENS];
    penColors = new Color [HChart.MAX_PENS];
    // Labels start empty, so the trim calls below never meet null unless setPenLabel is given
    // null.
    for (int i=0; i<penLabels.length; i++)
        penLabels [i] = "";
    // Takes the first MAX_PENS default colours, so HChart.defaultColors must have at least that
    // many.
    System.arraycopy (HChart.defaultColors, 0, penColors, 0, penColors.length);
    activePens = new boolean [HChart.MAX_PENS];
    font = new Font ("SansSerif", Font.PLAIN, 12);
    box = new Rectangle ();
}

void setBackground (Color theColor)
{
    background = theColor;
}

void setPenColor (int aPenIndex, Color theColor)
{
    penColors [aPenIndex] = theColor;
}

void setPenActive (int aPenIndex, boolean active)
{
    activePens [aPenIndex] = active;
}

boolean isPenActive (int aPenIndex)
{
    return activePens [aPenIndex];
}

void setPenLabel (int aPenIndex, String theString)
{
    penLabels [aPenIndex] = theString;
}

String getPenLabel (int aPenIndex)
{
    return penLabels [aPenIndex];
}

Dimension getMinimumSize ()
{
    String lbl;
    int count = 0;
    for (int i=0; i<activePens.length; i++)
        if (activePens [i])
            count++;
    
    int width = 0, height = 0;
    FontMetrics fm = Toolkit.getDefaultToolkit ().getFontMetrics (font);
    for (int i=0; i<activePens.length; i++)
        if (activePens [i])
        {
            lbl = penLabels [i].trim ();
            if (lbl.length () == 0)
                lbl = UNKNOWN;
            // Example: labels 30 and 40 pixels wide give 40 + 50 = 90. That matches paint, which
            // starts 10 pixels in and advances by width + 10 per label.
            width += fm.stringWidth (lbl) + SPACING;
        }
    // The legend is only shown when more than one pen is active.
    if (count <= 1)
        width = 0;
    // A hidden legend reports 0x0, so it takes no space.
    if (width > 0)
        height = fm.getHeight ();
    return new Dimension (width, height);
}

void paint (Graphics g)
{
    int count = 0;
    for (int i=0; i<activePens.length; i++)
        if (activePens [i] && ++count > 1)
            break;
    if (count > 1)
    {
        FontMetrics fm = g.getFontMetrics (font);
        g.setFont (font);
        // The bottom pixel row holds a light grey separator. The fill covers only height - 1 rows
        // so it does not paint over that line.
        final int xMax = box.x + box.width - 1, yMax = box.y + box.height - 1;
        g.setColor (Color.lightGray);
        g.drawLine (box.x, yMax, xMax, yMax);
        g.setColor (background);
        g.fillRect (box.x, box.y, box.width, box.height - 1);
        
        int x = box.x + SPACING;
        // Centres the text baseline. Example: y 0, height 20, font height 14, descent 3 gives 0 +
        // 17 - 3 = 14.
        int y = box.y + (box.height + fm.getHeight ()) / 2 - fm.getDescent ();
        String pl;
        for (int i=0; i<activePens.length; i++)
            if (activePens [i])
            {
                pl = penLabels [i].trim ();
                if (pl.length () == 0)
                    pl = UNKNOWN;
                g.setColor (penColors [i]);
                g.drawString (pl, x, y);
                x += fm.stringWidth (pl) + SPACING;
            }
    }
}

void setBounds (Rectangle theBounds)
{
    // Keeps the caller's Rectangle itself, so later changes to that object move the legend.
    box = theBounds;
}
}
