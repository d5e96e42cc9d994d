package com.wellebex.winner.navigation;

import java.text.DecimalFormat;

/**
 * The message lists' times and dates, and the volumes and money figures of the trade views.
 */
public class DateUtils {

	/** "HH:mm" of a time "HHmmss", "HH:mm:ss" or "HHmm". */
	public static String formatTime(String time) {
		String t = StringUtils.formatTime(time);
		return t != null && t.length() >= 5 && t.charAt(2) == ':' ? t.substring(0, 5) : t;
	}

	/** "MM-dd" of a date "yyyyMMdd" or "yyyy-MM-dd". */
	public static String formatDate(String date) {
		if (date == null) {
			return "";
		}
		String d = date.replace("-", "").trim();
		if (d.length() >= 8 && StringUtils.isDigits(d.substring(0, 8))) {
			return d.substring(4, 6) + "-" + d.substring(6, 8);
		}
		return date;
	}

	/** Two decimals, with 万 or 亿 for big figures. */
	public static String formatNumber(double value) {
		return StringUtils.formatWithUnit(new DecimalFormat("0.####").format(value), 2);
	}

	/** A volume: whole numbers, with 万 from ten thousand. */
	public static String formatAmount(long amount) {
		if (Math.abs(amount) >= 10000) {
			return new DecimalFormat("0.00").format(amount / 10000.0) + "万";
		}
		return String.valueOf(amount);
	}

	public static String formatAmount(double amount) {
		return formatAmount((long) amount);
	}
}
