/*
 * Sends each message to logcat at the matching level under the caller's tag, writing "null" for a
 * null message; no switch turns the debug lines off.
 */
package com.wellebex.winner.navigation;

import android.util.Log;

/**
 * Tagged log lines of the push receiver.
 */
public class AppLogger {

	public static void debug(String tag, String message) {
		Log.d(tag, message == null ? "null" : message);
	}

	public static void info(String tag, String message) {
		Log.i(tag, message == null ? "null" : message);
	}

	public static void warn(String tag, String message) {
		Log.w(tag, message == null ? "null" : message);
	}

	public static void error(String tag, String message) {
		Log.e(tag, message == null ? "null" : message);
	}
}
