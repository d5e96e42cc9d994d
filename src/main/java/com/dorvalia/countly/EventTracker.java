package com.dorvalia.countly;

/**
 * The app's name for the Countly event tracker: the one Countly instance.
 */
public class EventTracker {

	public static Countly getInstance() {
		return Countly.getInstance();
	}
}
