/*
 * Holds shared constants: seven Chinese label texts, six one-letter type codes, four one-digit
 * codes, two status strings and a page size of 20. pageSize and the status strings are not final,
 * so any code can change them for every reader.
 */
package com.wellebex.winner.cache.constant;

import android.os.Build;

public class TradeConstants {

	public static int pageSize = 20;

	public static final CharSequence labelOne = "五档即成剩转限";
	public static final CharSequence labelTwo = "五档即成剩转撤";
	public static final CharSequence labelThree = "对手方最优价格";
	public static final CharSequence labelFour = "本方最优价格";
	public static final CharSequence labelFive = "即时成交剩余撤销";
	public static final CharSequence labelSix = "全额成交或撤销";
	public static final CharSequence labelSeven = "限价委托";
	public static final CharSequence typeCodeA = "R";
	public static final CharSequence typeCodeB = "U";
	public static final CharSequence typeCodeC = "Q";
	public static final CharSequence typeCodeD = "S";
	public static final CharSequence typeCodeE = "T";
	public static final CharSequence typeCodeF = "V";
	public static final CharSequence zeroCode = "0";
	public static final CharSequence sevenCode = "7";
	public static final CharSequence eightCode = "8";
	public static final CharSequence fourCode = "4";

	/**
	 * Parsed once when the class initializes: an SDK string of "4" gives false and "5" gives true;
	 * a non-numeric string would throw during class initialization.
	 */
	public static boolean sdkAtLeastFive = Integer.valueOf(Build.VERSION.SDK).intValue() >= 5;
	public static String statusNone = "0";
	public static String statusOne = "1";
}
