package com.wellebex.winner.application.widget;

/**
 * Told which tab of an HsTabView was selected: its title and its id.
 */
public interface TabSelectListener {
	void onTabSelected(CharSequence title, int id);
}
