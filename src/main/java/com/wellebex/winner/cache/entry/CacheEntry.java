package com.wellebex.winner.cache.entry;

/**
 * A configured value of a function: its text.
 */
public class CacheEntry {

	private final String id;
	private final String text;

	public CacheEntry(String id, String text) {
		this.id = id;
		this.text = text;
	}

	public String getId() {
		return id;
	}

	public String getValue() {
		return text;
	}
}
