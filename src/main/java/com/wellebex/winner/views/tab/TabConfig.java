package com.wellebex.winner.views.tab;

import android.os.Bundle;

/**
 * What a page is made with: the screen that owns it, its title and its starting data.
 */
public class TabConfig {

	private final TabOwner owner;
	private final String title;
	private final Bundle data;

	public TabConfig(TabOwner owner, String title, Bundle data) {
		this.owner = owner;
		this.title = title;
		this.data = data;
	}

	public TabOwner getOwner() {
		return owner;
	}

	public String getTitle() {
		return title;
	}

	public Bundle getData() {
		return data;
	}
}
