package com.prinofen.widgets;

import com.prinofen.misc.GlobalConfig;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Texts the widgets show at run time, from WidgetStrBundle in the configured language; a missing
 * key gives the key itself.
 */

class WidgetStrings
{
	/**
	 * This is loaded once, when the class is first used, so a later language change does not reach
	 * it.
	 */
	private static final ResourceBundle strings = ResourceBundle.getBundle(
		"com.prinofen.widgets.WidgetStrBundle", new Locale(GlobalConfig.getLanguage(), ""));

	static String getString(String key)
	{
		try
		{
			return strings.getString(key);
		}
		catch (MissingResourceException e)
		{
			// Falls back to the key, so a missing text never throws.
			return key;
		}
	}

	static String getFormattedString(String key, Object[] args)
	{
		// Apostrophes in the bundle texts are MessageFormat quotes and must be doubled to show.
		return MessageFormat.format(getString(key), args);
	}
}
