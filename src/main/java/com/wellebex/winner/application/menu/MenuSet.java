package com.wellebex.winner.application.menu;

import com.wellebex.winner.model.ActivityEntry;

/**
 * Plain holder for the six entry arrays MenuSetFactory fills; any of them may be null.
 */
public class MenuSet {

	public ActivityEntry[] tabs;
	public ActivityEntry[] drawerItems;
	public ActivityEntry[] toolbarItems;
	public ActivityEntry[] quickItems;
	public ActivityEntry[] shortcutItems;
	public ActivityEntry[] gridItems;

}
