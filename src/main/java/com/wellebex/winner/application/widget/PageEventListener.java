package com.wellebex.winner.application.widget;

/**
 * Told when the user pages a list back or forth.
 */
public interface PageEventListener {
	void onPrevPage();

	void onNextPage();
}
