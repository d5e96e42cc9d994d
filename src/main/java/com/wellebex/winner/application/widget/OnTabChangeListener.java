package com.wellebex.winner.application.widget;

/**
 * Told which tab the user picked.
 */
public interface OnTabChangeListener {
	void onTabChanged(int index);
}
