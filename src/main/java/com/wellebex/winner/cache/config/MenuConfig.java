/*
 * Holds a menu id and title, handing both to PageInfo unchanged.
 */
package com.wellebex.winner.cache.config;

import com.wellebex.winner.cache.page.PageInfo;

/**
 * A menu's configured title.
 */
public class MenuConfig extends PageInfo {

	public MenuConfig(String id, String text) {
		super(id, text);
	}
}
