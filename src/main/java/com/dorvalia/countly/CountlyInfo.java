package com.dorvalia.countly;

/**
 * What Countly learns of the app and the device at init, put into every report.
 */
class CountlyInfo {
	static String appKey = "";
	static String channel = "";
	static String packageName = "";
	static String appVersion = "";
	static String deviceId = "";
	static String simOperator = "0";
	static String resolution = "";
	static String networkType = "";
	static boolean debug = false;
}
