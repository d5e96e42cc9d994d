package com.wellebex.winner.application.base.viewImpl;

import android.widget.AbsListView;

/**
 * The paged list's scrolling: when it comes to rest, the rows in sight decide whether the page
 * after (or before) is loaded.
 */
class ScrollListener implements AbsListView.OnScrollListener {
	final AbstractListView owner;

	ScrollListener(AbstractListView owner) {
		this.owner = owner;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int state) {
		owner.scrollState = state;
		if (state == SCROLL_STATE_IDLE && !owner.isLoading) {
			int headers = owner.getHeaderViewCount();
			int first = Math.max(0, view.getFirstVisiblePosition() - headers);
			int last = Math.max(0, view.getLastVisiblePosition() - headers);
			owner.onScrollPosition(first, last, owner.preloadCount, view.getCount() - headers);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		owner.lastVisiblePos = firstVisibleItem + visibleItemCount - 1;
	}
}
