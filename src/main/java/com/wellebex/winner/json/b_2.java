package com.wellebex.winner.json;

/**
 * A JSONArray under the one-letter names part of the code calls: a its length, c a string,
 * d an object.
 */
public class b_2 extends JSONArray {

	b_2(org.json.JSONArray array) {
		super(array);
	}

	public int a() {
		return length();
	}

	public String c(int index) {
		return getString(index);
	}

	public JSONObject d(int index) {
		return getJSONObject(index);
	}
}
