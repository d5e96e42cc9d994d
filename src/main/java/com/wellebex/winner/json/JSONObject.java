package com.wellebex.winner.json;

import java.util.Iterator;

/**
 * A JSON object of the app's web replies, on Android's org.json. A missing key or a value of
 * another kind throws JSONException from the get methods; optString and getArray give null.
 */
public class JSONObject implements android.os.Parcelable {

	org.json.JSONObject json;

	public JSONObject() {
		json = new org.json.JSONObject();
	}

	public JSONObject(String text) {
		try {
			json = new org.json.JSONObject(text);
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		} catch (NullPointerException e) {
			throw new JSONException("no JSON text");
		}
	}

	public JSONObject(org.json.JSONObject json) {
		this.json = json;
	}

	static Object wrap(Object value) {
		if (value instanceof org.json.JSONObject) {
			return new JSONObject((org.json.JSONObject) value);
		}
		if (value instanceof org.json.JSONArray) {
			return new JSONArray((org.json.JSONArray) value);
		}
		return value == org.json.JSONObject.NULL ? null : value;
	}

	public Object get(String key) {
		try {
			return wrap(json.get(key));
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
	}

	public String getString(String key) {
		try {
			return json.getString(key);
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
	}

	public long getLong(String key) {
		try {
			return json.getLong(key);
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
	}

	public JSONObject getJSONObject(String key) {
		try {
			return new JSONObject(json.getJSONObject(key));
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
	}

	public JSONArray getJSONArray(String key) {
		try {
			return new JSONArray(json.getJSONArray(key));
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
	}

	/** The array under the key, null when there is none. */
	public JSONArray getArray(String key) {
		org.json.JSONArray a = json.optJSONArray(key);
		return a == null ? null : new JSONArray(a);
	}

	/** The string under the key, null when there is none. */
	public String optString(String key) {
		return json.isNull(key) ? null : json.optString(key, null);
	}

	public boolean has(String key) {
		return json.has(key);
	}

	public int length() {
		return json.length();
	}

	public Iterator<String> keys() {
		return json.keys();
	}

	/** The keys, in the text's order. */
	public JSONArray names() {
		org.json.JSONArray a = json.names();
		return new JSONArray(a == null ? new org.json.JSONArray() : a);
	}

	public JSONArray getNames() {
		return names();
	}

	public JSONObject put(String key, Object value) {
		try {
			json.put(key, value instanceof JSONObject ? ((JSONObject) value).json
					: value instanceof JSONArray ? ((JSONArray) value).array : value);
		} catch (org.json.JSONException e) {
			throw new JSONException(e);
		}
		return this;
	}

	public JSONObject put(String key, String value) {
		return put(key, (Object) value);
	}

	public JSONObject put(String key, Long value) {
		return put(key, (Object) value);
	}

	/** Handed to a screen as its text (the IPO detail reads its issue so). */
	public static final Creator<JSONObject> CREATOR = new Creator<JSONObject>() {
		@Override
		public JSONObject createFromParcel(android.os.Parcel in) {
			return new JSONObject(in.readString());
		}

		@Override
		public JSONObject[] newArray(int size) {
			return new JSONObject[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(android.os.Parcel out, int flags) {
		out.writeString(json.toString());
	}

	@Override
	public String toString() {
		return json.toString();
	}
}
