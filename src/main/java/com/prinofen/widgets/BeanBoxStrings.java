package com.prinofen.widgets;

import com.prinofen.misc.GlobalConfig;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Names, property labels and tab titles of the widgets, from BeanBoxStrBundle in the configured
 * language.
 */

class BeanBoxStrings
{
	/**
	 * Loaded once, with the language read when the class is first used.
	 */
	private static final ResourceBundle strings = ResourceBundle.getBundle(
		"com.prinofen.widgets.BeanBoxStrBundle", new Locale(GlobalConfig.getLanguage(), ""));

	static String getString(String key)
	{
		// An unknown key throws MissingResourceException.
		return strings.getString(key);
	}
}
