package com.wellebex.winner.application.widget;

/**
 * Told that two list items swapped places.
 */
public interface ItemChangeListener {
	void onItemChange(int from, int to);
}
