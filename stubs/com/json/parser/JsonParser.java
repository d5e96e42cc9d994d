package com.json.parser;

import com.google.gson.Gson;

/**
 * Stand-in for the JSON parser library the app calls as com.json.parser.JsonParser: binds a JSON
 * text to a class through the real Gson.
 */
public class JsonParser {
	private final Gson gson = new Gson();

	public <T> T parse(String json, Class<T> classOfT) {
		return gson.fromJson(json, classOfT);
	}
}
