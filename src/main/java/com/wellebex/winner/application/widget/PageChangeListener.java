package com.wellebex.winner.application.widget;

/**
 * Told which page a paged tab view moved to.
 */
public interface PageChangeListener {
	void onPageChanged(int page);
}
