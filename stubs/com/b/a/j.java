package com.b.a;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Stand-in for the obfuscated copy of Gson that the app calls as com.b.a.j; it hands every call on
 * to the real Gson (com.google.code.gson). w is its JsonElement.
 */
public class j {
	private final Gson gson = new GsonBuilder()
			.registerTypeAdapter(w.class, (JsonDeserializer<w>) (json, type, ctx) -> new w(json))
			.registerTypeAdapter(w.class, (JsonSerializer<w>) (src, type, ctx) -> src.element)
			.create();

	/** fromJson(String, Class) */
	public <T> T a(String json, Class<T> classOfT) {
		return gson.fromJson(json, classOfT);
	}

	/** fromJson(String, Type) */
	public <T> T a(String json, Type typeOfT) {
		return gson.fromJson(json, typeOfT);
	}

	/** fromJson(JsonElement, Class) */
	public <T> T a(w json, Class<T> classOfT) {
		return gson.fromJson(json.element, classOfT);
	}

	/** toJson(Object) */
	public String a(Object src) {
		return gson.toJson(src);
	}
}
