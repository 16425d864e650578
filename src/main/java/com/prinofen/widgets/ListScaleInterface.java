package com.prinofen.widgets;

import java.awt.Color;
import java.awt.Font;

/**
 * The label scale of a selector (HList, VList, RList): one label per choice.
 */
interface ListScaleInterface
{
void setFont (Font font);

Font getFont ();

void setForeground (Color color);

Color getForeground ();

/**
 * The array decides how many labels the scale spreads over its box.
 */
void setLabels (String[] labels);

String[] getLabels ();

void setVisible (boolean visible);

boolean isVisible ();
}
