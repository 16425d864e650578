package com.prinofen.widgets;

import java.io.Serializable;

/**
 * Filters the input signal: while updates keep arriving, the latest
 * value is held and passed to the target once the updates have been
 * quiet for a while.
 */

public class InputSupport implements Runnable, Serializable {
   static final long serialVersionUID = 2870520509824018056L;

	// ----- fields -----
	private transient Thread holdThread;
	private transient Number holdValue;
	private transient int holdCount;

	private InputSupportInterface target;

	// ----- ctors -----

	public InputSupport(InputSupportInterface target) {
		this.target = target;
	}

	// ----- public methods -----

	synchronized public void updateNotify() {
		// keep things alive
		holdCount = 0;
		if (holdThread == null) {
			holdThread = new Thread(this);
			holdThread.start();
		}
	}

	synchronized public void input(Number value) {
		// With no hold thread running, the value goes straight to the target; otherwise only the
		// latest held value is kept.
		if (holdThread == null) {
				// pass to the target
				target.receive(value);
		} else {
			// hold until thread expiration
			holdValue = value;
		}
	}

	// ----- internal -----

	public void run() {
		while (holdThread == Thread.currentThread()) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
			}
			synchronized(this) {
				// The counter is checked every 100 ms; more than 8 quiet ticks, roughly a second,
				// ends the hold and delivers the held value.
				if (holdCount++ > 8) {
					// thread ends after a quiet period
					holdThread = null;
					if (holdValue != null) {
					 	// transfer held value
						target.receive(holdValue);
						holdValue = null;
					}
				}
			}
		}
	}

}
