package com.b.a;

import com.google.gson.JsonElement;

/**
 * Stand-in for the obfuscated Gson JsonElement (com.b.a.w): holds the real Gson element that j
 * parsed, so that j can bind it to a class later.
 */
public class w {
	final JsonElement element;

	w(JsonElement element) {
		this.element = element;
	}

	@Override
	public String toString() {
		return element.toString();
	}
}
