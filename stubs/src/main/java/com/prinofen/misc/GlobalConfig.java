// Stand-in for the config helper, written for this project: the display language.
package com.prinofen.misc;

/**
 * Global settings of the display.
 */
public class GlobalConfig
{
/**
 * The system property "language", or "en" when it is not set.
 */
public static String getLanguage ()
{
	return System.getProperty ("language", "en");
}
}
