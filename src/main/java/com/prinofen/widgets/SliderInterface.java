package com.prinofen.widgets;

import java.awt.event.AdjustmentListener;

/**
 * The moving part of a slider (Scroller or CircularSlider), seen in
 * engineering units by SliderGui.
 */
interface SliderInterface
{
/**
 * All the float values below are in engineering units, as SliderGui sees them, not in the units of
 * the moving part itself.
 */
void setEUMinimum (float min);

float getEUMinimum ();

void setEUMaximum (float max);

float getEUMaximum ();

void setEUValue (float value);

float getEUValue ();

void setEUBlockIncrement (float value);

float getEUBlockIncrement ();

void setEUUnitIncrement (float value);

float getEUUnitIncrement ();

void setEnabled (boolean enabled);

boolean isEnabled ();

void addAdjustmentListener (AdjustmentListener listener);

void removeAdjustmentListener (AdjustmentListener listener);
}
