/*
 * Builds the bottom menu once, on the first getInstance call, from the comma-separated
 * "bottom_menu_function" config value, mapping each code to a fixed MenuConstants entry.
 */
package com.wellebex.winner.navigation;

import java.util.ArrayList;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.menu.MenuConstants;
import com.wellebex.winner.model.ActivityEntry;

public class BottomMenuManager {

	private static BottomMenuManager instance;
	/**
	 * Static, and left null when the config value is empty, so getMenuItems can return null.
	 */
	private static ArrayList<ActivityEntry> menuItems;
	
	private BottomMenuManager() {
		String item = AppCore.getInstance().getConfigManager().getValue("bottom_menu_function");
		if(!StringUtils.isEmpty(item)){
			menuItems = new ArrayList<ActivityEntry>();
			// For "1-4,1-21" the list holds ENTRY_1_4 then ENTRY_1_21, in config order; an
			// unrecognised code still adds a null slot.
			String[] items = item.split(",");
			for (String str : items) {
				ActivityEntry entry = parseMenuItem(str);
				menuItems.add(entry);
			}
		}
	}
	
	public static BottomMenuManager getInstance() {
		if(instance == null){
			instance = new BottomMenuManager();
		}
		return instance;
	}
	
	private ActivityEntry parseMenuItem(String item){
		ActivityEntry entry = null;
		if (item.equals("1-4")) {
			entry = MenuConstants.ENTRY_1_4;
		}else if (item.equals("1-7")) {
			entry = MenuConstants.ENTRY_1_7;
		}else if (item.equals("1-21-31")) {
			entry = MenuConstants.ENTRY_1_21_31;
		}else if (item.equals("1-21")) {
			entry = MenuConstants.ENTRY_1_21;
		}else if (item.equals("1-18")) {
			entry = MenuConstants.ENTRY_1_18;
		}else if (item.equals("1-50")) {
			entry = MenuConstants.ENTRY_1_50;
		}else if (item.equals("1-52")) {
			entry = MenuConstants.ENTRY_1_52;
		}else if (item.equals("1-53")) {
			entry = MenuConstants.ENTRY_1_53;
		}else if (item.equals("1-55")) {
			entry = MenuConstants.ENTRY_1_55;
		}
		return entry;
	}
	
	public ArrayList<ActivityEntry> getMenuItems(){
		return menuItems;
		
	}
}
