/*
 * Holds the single Countly instance, created when this class first loads.
 */
package com.dorvalia.countly;

class CountlyHolder {
	static final Countly instance = new Countly();
}
