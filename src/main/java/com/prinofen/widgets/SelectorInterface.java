package com.prinofen.widgets;

/**
 * The moving part of a selector (Selector or CircularSelector): a list of
 * values, one of which is selected.
 */
interface SelectorInterface
{
void setEnabled (boolean enabled);

boolean isEnabled ();

void setValues (long[] values);

long[] getValues ();

/**
 * A value that is not one of the values leaves the selection unchanged.
 */
void select (long value);

long getSelectedValue ();
}
