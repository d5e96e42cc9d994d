/*
 * Holds the title, target activity class and optional icon resource of one menu entry; the title
 * stays settable after construction, as MenuRegistry.refreshTitles relies on.
 */
package com.wellebex.winner.application.menu;

import android.app.Activity;

public class MenuItem {

	private String title;
	private Class<? extends Activity> activityClass;
	private int iconRes;
	
	/**
	 * Leaves iconRes at 0.
	 */
	public MenuItem(String title, Class<? extends Activity> activityClass) {
		this.title = title;
		this.activityClass = activityClass;
	}

	public MenuItem(String title, Class<? extends Activity> activityClass, int iconRes) {
		this.title = title;
		this.activityClass = activityClass;
		this.iconRes = iconRes;
	}
	
	public Class<? extends Activity> getActivityClass() {
		return activityClass;
	}

	public void setIconRes(int iconRes) {
		this.iconRes = iconRes;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}
}
