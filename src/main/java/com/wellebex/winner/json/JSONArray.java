package com.wellebex.winner.json;

/**
 * A JSON array of the app's web replies, on Android's org.json. Reads past the end or of
 * another kind throw JSONException.
 */
public class JSONArray {

	final org.json.JSONArray array;

	public JSONArray() {
		array = new org.json.JSONArray();
	}

	public JSONArray(String text) {
		try {
			array = new org.json.JSONArray(text);
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
	}

	JSONArray(org.json.JSONArray array) {
		this.array = array;
	}

	public int length() {
		return array.length();
	}

	public Object get(int index) {
		try {
			return JSONObject.wrap(array.get(index));
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
	}

	public JSONObject getObject(int index) {
		return getJSONObject(index);
	}

	/** The item, an object of the array (a row of a web list). */
	public JSONObject getItem(int index) {
		return getJSONObject(index);
	}

	public JSONObject getJSONObject(int index) {
		try {
			return new JSONObject(array.getJSONObject(index));
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
	}

	public String getString(int index) {
		try {
			return array.getString(index);
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
	}

	public double getDouble(int index) {
		try {
			return array.getDouble(index);
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
	}

	public JSONArray put(Object value) {
		array.put(value instanceof JSONObject ? ((JSONObject) value).json
				: value instanceof JSONArray ? ((JSONArray) value).array : value);
		return this;
	}

	@Override
	public String toString() {
		return array.toString();
	}
}
