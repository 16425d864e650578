package com.prinofen.widgets;

/**
 * Target of InputSupport: receives the values that were held back while the user was busy.
 */

interface InputSupportInterface
{
	/**
	 * Called with each held-back value once the user is no longer busy.
	 */
	void receive(Number value);
}
