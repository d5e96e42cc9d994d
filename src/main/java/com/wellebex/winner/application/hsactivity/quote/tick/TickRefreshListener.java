package com.wellebex.winner.application.hsactivity.quote.tick;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/** Pulling the tick screen down asks for the latest page again and ends the pull. */
class TickRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
	final ChengjiaomingxiActivity activity;

	TickRefreshListener(ChengjiaomingxiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		activity.requestPage(-1, 20, -1);
		refreshView.onRefreshComplete();
	}
}
