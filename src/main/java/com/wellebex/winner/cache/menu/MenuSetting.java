package com.wellebex.winner.cache.menu;

import com.wellebex.winner.cache.page.PageInfo;

/**
 * The settings of a menu: its title.
 */
public class MenuSetting extends PageInfo {

	public MenuSetting(String id, String text) {
		super(id, text);
	}
}
