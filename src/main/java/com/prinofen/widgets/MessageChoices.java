package com.prinofen.widgets;

/**
 * Messages of a message indicator, parsed from "value=label;" pairs; padded to at least one
 * entry.
 */
public class MessageChoices extends Choices
{
public MessageChoices (String text)
{
	// text holds the "value=label;" pairs; at least one entry is kept.
	super (text, 1, true);
}
}
