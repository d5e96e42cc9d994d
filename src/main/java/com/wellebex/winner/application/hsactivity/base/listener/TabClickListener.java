package com.wellebex.winner.application.hsactivity.base.listener;

/**
 * Told which tab was clicked.
 */
public interface TabClickListener {
	void onTabClick(int index);
}
