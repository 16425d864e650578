/*
 * Keeps a window of fixed width over incoming values that moves only when an input leaves it.
 */
package com.prinofen.widgets;

class DeadbandFilter {

	private float deadband;
	private float output;

	DeadbandFilter(float start) {
		output = start;
	}

	void setDeadband(float min, float max, int percent) {
		setDeadband((max - min)*percent/100f);
	}

	void setDeadband(float dv) {
		// Keeps the window centered: widening from 0 to 10 at 50 yields 45 to 55.
		output -= (dv - deadband)/2f;
		deadband = dv;
	}

	float getDeadband() { return deadband; }

	float lowValue() { return output; }

	float highValue() { return output + deadband; }

	void newValue(float input) {
		if (input > output + deadband)
			output = input - deadband;
		else if (input < output)
			output = input;
	}
}
