package com.wellebex.winner.navigation;

/**
 * The time of a chart point: a prefix and the time "HHmm" given as "HH:mm".
 */
public class TimeFormatter {

	public static String formatTime(String prefix, int hhmm) {
		return String.format(java.util.Locale.US, "%s%02d:%02d", prefix == null ? "" : prefix, hhmm / 100 % 100, hhmm % 100);
	}

	public static String formatTime(String prefix, long hhmm) {
		return formatTime(prefix, (int) hhmm);
	}
}
