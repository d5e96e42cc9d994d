package com.wellebex.winner.navigation;

import android.util.Log;

/**
 * The app's log: every line goes to logcat under the app's tag or the given one. Debug lines
 * are written only while debugging is on (the "dtk_log_packet_debug" switch or setDebug).
 */
public class AppLog {

	private static final String TAG = "Winner";
	private static boolean debug = true;

	public static void setDebug(boolean on) {
		debug = on;
	}

	public static boolean isDebug() {
		return debug;
	}

	private static String text(String message) {
		return message == null ? "null" : message;
	}

	public static void log(String message) {
		Log.i(TAG, text(message));
	}

	public static void log(String tag, String message) {
		Log.i(tag == null ? TAG : tag, text(message));
	}

	public static void log(Class<?> cls, String message) {
		log(cls.getSimpleName(), message);
	}

	public static void print(String message) {
		log(message);
	}

	public static void info(String tag, String message) {
		log(tag, message);
	}

	public static void debug(String message) {
		if (debug) {
			Log.d(TAG, text(message));
		}
	}

	public static void debug(String tag, String message) {
		if (debug) {
			Log.d(tag == null ? TAG : tag, text(message));
		}
	}

	public static void debug(Class<?> cls, String message) {
		debug(cls.getSimpleName(), message);
	}

	public static void warn(String message) {
		Log.w(TAG, text(message));
	}

	public static void error(String message) {
		Log.e(TAG, text(message));
	}

	public static void logError(String message) {
		error(message);
	}

	/** A screen was shown: its class and the page id. */
	public static void logPageView(Class<?> cls, String pageId) {
		Log.i(TAG, "page " + cls.getSimpleName() + " " + text(pageId));
	}
}
