package com.wellebex.winner.data.menu;

import com.wellebex.winner.model.FunctionItem;

/**
 * A configured function as the home buttons show it: its page id and name.
 */
public class MenuItem extends FunctionItem {

	public MenuItem(String id, String name) {
		setJumpId(id);
		setName(name);
		setTitle(name);
	}
}
