package com.wellebex.winner.application.widget;

import android.widget.AbsListView;

/**
 * Follows a horizontally scrolling list: its scroll state and reaching either side.
 */
public interface ScrollStateListener {
	void onScrollStateChanged(AbsListView view, int state);

	void onScrollRightBoundary();

	void onScrollLeftBoundary();
}
