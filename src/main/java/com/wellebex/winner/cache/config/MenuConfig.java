package com.wellebex.winner.cache.config;

/**
 * A menu's configured title.
 */
public class MenuConfig {

	private final String id;
	private final String text;

	public MenuConfig(String id, String text) {
		this.id = id;
		this.text = text;
	}

	public String getId() {
		return id;
	}

	public String getTitle() {
		return text;
	}
}
