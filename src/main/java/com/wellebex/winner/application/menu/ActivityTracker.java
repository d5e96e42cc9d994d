package com.wellebex.winner.application.menu;

import android.content.Context;

/**
 * Where a message without a screen of its own is shown: the screen on top of the app's stack, or
 * the app itself when none is open.
 */
public class ActivityTracker {

	private static final ActivityTracker instance = new ActivityTracker();

	public static ActivityTracker getInstance() {
		return instance;
	}

	public Context getCurrentContext() {
		Context top = ActivityStackManager.getInstance().getTopContext();
		return top != null ? top : ActivityStackManager.getInstance().getContext();
	}
}
