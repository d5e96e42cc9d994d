/*
 * Holds a page's id and title text, both set once by the constructor and never changed.
 */
package com.wellebex.winner.cache.page;

/**
 * A page's configured title.
 */
public class PageInfo {

	private final String id;
	private final String text;

	public PageInfo(String id, String text) {
		this.id = id;
		this.text = text;
	}

	public String getId() {
		return id;
	}

	/**
	 * Returns the constructor's text argument.
	 */
	public String getTitle() {
		return text;
	}
}
