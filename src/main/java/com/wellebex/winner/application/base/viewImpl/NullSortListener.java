package com.wellebex.winner.application.base.viewImpl;

import android.widget.AbsListView;

import com.wellebex.winner.application.widget.ScrollStateListener;

/**
 * The scroll listener of a one-page list without a header adapter: only a stop of the scrolling
 * matters, and it asks again for the quotes of the rows in sight.
 */
class NullSortListener implements ScrollStateListener {
	final AbstractSinglePageHListView owner;

	NullSortListener(AbstractSinglePageHListView owner) {
		this.owner = owner;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int state) {
		if (state == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && !owner.isPaused) {
			owner.refreshPending = true;
			owner.sendQuoteRequest();
		}
	}

	@Override
	public void onScrollRightBoundary() {
	}

	@Override
	public void onScrollLeftBoundary() {
	}
}
