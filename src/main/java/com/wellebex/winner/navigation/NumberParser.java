/*
 * Converts strings to numbers and returns the caller's default instead of throwing on null, empty
 * or malformed input.
 */
package com.wellebex.winner.navigation;

public class NumberParser {

	public static double parseDouble(final String value, final double defaultValue) {
		double val = defaultValue;
		try {
			val = Double.parseDouble(value);
		} catch (Exception ignored) {
		}
		return val;
	}

	public static float parseFloat(final String value, final float defaultValue) {
		float val = defaultValue;
		try {
			val = Float.parseFloat(value);
		} catch (Exception ignored) {
		}
		return val;
	}

	/**
	 * A "0x" or "0X" prefix is read as hex, so "0x1F" gives 31. Otherwise everything from the
	 * first dot is cut off without rounding: "12.9" gives 12, "-3.7" gives -3 and ".5" gives the
	 * default.
	 */
	public static int parseInt(final String value, final int defaultValue) {
		int val = defaultValue;
		try {
			String out = value;
			if (value != null) {
				if (value.toUpperCase().startsWith("0X")) {
					val = Integer.parseInt(value.substring(2), 0x10);
				} else {
					final int p = value.indexOf(".");
					if (p != -1) {
						out = value.substring(0, p);
					}
					val = Integer.parseInt(out);
				}
			}
		} catch (Exception ignored) {
		}
		return val;
	}

	/**
	 * Same rules as parseInt, but over the long range.
	 */
	public static long parseLong(final String value, final long defaultValue) {
		long val = defaultValue;
		try {
			String out = value;
			if (value != null) {
				if (value.toUpperCase().startsWith("0X")) {
					val = Long.parseLong(value.substring(2), 0x10);
				} else {
					final int p = value.indexOf(".");
					if (p != -1) {
						out = value.substring(0, p);
					}
					val = Long.parseLong(out);
				}
			}
		} catch (Exception ignored) {
		}
		return val;
	}
}
