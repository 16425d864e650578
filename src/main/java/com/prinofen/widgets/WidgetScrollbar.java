package com.prinofen.widgets;

import java.awt.Scrollbar;
import java.io.Serializable;

/**
 * Scrollbar base of the linear slider and selector bars (Scroller, Selector).
 * The value runs from min to max - visible; a value set by the program
 * fires no AdjustmentEvent, only the user's moves do.
 */
class WidgetScrollbar extends Scrollbar implements Serializable
{
static final long serialVersionUID = 4417232916402153871L;

WidgetScrollbar (int orientation, int value, int visible, int min, int max)
{
	// The arguments pass straight to Scrollbar. With min 0, max 110 and visible 10, the value
	// reaches at most 100.
	super (orientation, value, visible, min, max);
}
}
