package com.wellebex.winner.application.widget;

/**
 * Told which column title of a list was clicked.
 */
public interface OnTitleClickListener {
	void onTitleClick(int column, int functionId, String name);
}
