/*
 * Builds a MenuSet for a numbered layout mode by choosing which entry arrays fill each slot. The
 * static mode field, 2 unless reassigned, is the value MenuRegistry passes in when it is
 * constructed.
 */
package com.wellebex.winner.application.menu;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.model.ActivityEntry;
import com.wellebex.winner.navigation.BottomMenuManager;
import com.wellebex.winner.navigation.StringUtils;

import java.util.ArrayList;

public class MenuSetFactory {

	public static int mode = 2;

	private MenuSetFactory() {

	}

	private static MenuSetFactory instance;

	public static MenuSetFactory getInstance() {
		if (instance == null) {
			instance = new MenuSetFactory();
		}
		return instance;
	}

	/**
	 * The parameter hides the static field, so only the argument counts; values other than 1, 2
	 * and 3, such as 0 or 4, fall to the default layout.
	 */
	public MenuSet buildMenuSet(final int mode) {
		final MenuSet set = new MenuSet();
		ActivityEntry[] entries;
		switch (mode) {
		case 1:
			set.tabs = MenuConstants.MODE1_TABS;
			set.toolbarItems = MenuConstants.MODE1_TOOLBAR_ITEMS;
			set.quickItems = MenuConstants.MODE1_QUICK_ITEMS;
			set.shortcutItems = MenuConstants.MODE1_SHORTCUT_ITEMS;
			set.gridItems = MenuConstants.MODE1_GRID_ITEMS;
			set.drawerItems = MenuConstants.MODE1_DRAWER_ITEMS;
			break;
		case 2:
			// 配置了底部菜单时使用配置的菜单
			if (StringUtils.isEmpty(AppCore.getInstance().getConfigManager()
					.getString("bottom_menu_function"))) {
				// When bottom_menu_function is empty the built-in DEFAULT_BOTTOM_MENU is used;
				// otherwise the entries from BottomMenuManager are copied into a new array of the
				// same size.
				entries = MenuConstants.DEFAULT_BOTTOM_MENU;
			} else {
				ArrayList<ActivityEntry> list = BottomMenuManager.getInstance()
						.getMenuItems();
				entries = list
						.toArray(new ActivityEntry[list.size()]);
			}
			// One array object fills five slots, so changing an element through one slot shows in
			// all five; mode 2 leaves the drawer empty.
			set.tabs = entries;
			set.toolbarItems = entries;
			set.quickItems = entries;
			set.shortcutItems = entries;
			set.gridItems = entries;
			set.drawerItems = null;
			break;
		case 3:
			// Mode 3 leaves every slot null, so callers must handle null arrays.
			set.tabs = null;
			set.toolbarItems = null;
			set.quickItems = null;
			set.shortcutItems = null;
			set.gridItems = null;
			set.drawerItems = null;
			break;
		default:
			set.tabs = MenuConstants.DEFAULT_ITEMS;
			set.toolbarItems = MenuConstants.DEFAULT_ITEMS;
			set.quickItems = MenuConstants.DEFAULT_ITEMS;
			set.shortcutItems = MenuConstants.DEFAULT_ITEMS;
			set.gridItems = MenuConstants.DEFAULT_GRID_ITEMS;
			set.drawerItems = MenuConstants.DEFAULT_GRID_ITEMS;
			break;
		}
		return set;
	}
}
