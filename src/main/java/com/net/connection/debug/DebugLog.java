/*
 * Writes connection-library messages to Android's debug log under one tag, and only once enabled
 * has been set true.
 */
package com.net.connection.debug;

import android.util.Log;

/**
 * The connection library's debug log, written only while enabled.
 */
public final class DebugLog {
	private static final String TAG = "net";
	public static boolean enabled = false;

	private DebugLog() {
	}

	public static void log(String message) {
		if (enabled) {
			// A null message is logged as the text null.
			Log.d(TAG, String.valueOf(message));
		}
	}

	public static void logLabeled(String label, String message) {
		if (enabled) {
			Log.d(TAG, label + message);
		}
	}
}
