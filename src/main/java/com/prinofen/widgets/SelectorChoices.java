package com.prinofen.widgets;

/**
 * Choices of a selector, parsed from "label=value;" pairs; padded to at least two entries.
 */
public class SelectorChoices extends Choices
{
public SelectorChoices (String text)
{
	// The 2 is the least number of entries after padding.
	super (text, 2, false);
}
}
