package com.wellebex.winner.cache.menu;

/**
 * The settings of a menu: its title.
 */
public class MenuSetting {

	private final String id;
	private final String text;

	public MenuSetting(String id, String text) {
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
