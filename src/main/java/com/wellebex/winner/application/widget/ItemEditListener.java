package com.wellebex.winner.application.widget;

/**
 * Told that a dragged list item moved from one position to another.
 */
public interface ItemEditListener {
	void onItemEdit(int from, int to);
}
