package com.prinofen.widgets;

/**
 * Property editor for a push button's reset values. It edits them as ValuesEditor does; an empty
 * list means no reset.
 */
public class ResetValuesEditor extends ValuesEditor
{
/**
 * All editing is inherited from ValuesEditor; only the editor type differs.
 */
public ResetValuesEditor ()
{
}
}
