package com.wellebex.winner.json;

/**
 * Lenient reads of the web replies: a missing value gives "" or null instead of an exception.
 */
public class JSONUtils {

	/** The value as text, "" when the key is missing or null. */
	public static String getString(JSONObject json, String key) {
		if (json == null || key == null || !json.has(key)) {
			return "";
		}
		String v = json.optString(key);
		return v == null ? "" : v;
	}

	/** The array under the key, null when missing. */
	public static JSONArray getJSONArray(JSONObject json, String key) {
		return json == null ? null : json.getArray(key);
	}

	public static JSONArray getArray(JSONObject json, String key) {
		return getJSONArray(json, key);
	}
}
