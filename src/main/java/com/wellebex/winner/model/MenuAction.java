package com.wellebex.winner.model;

/**
 * An entry of a list screen's "more" menu: its title and the page it opens.
 */
public class MenuAction {
	public String title;
	public String pageId;

	public MenuAction(String title, String pageId) {
		this.title = title;
		this.pageId = pageId;
	}

	@Override
	public String toString() {
		return title;
	}
}
