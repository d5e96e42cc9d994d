/*
 * Ends the given view's pull-to-refresh state when run; PullRefreshListener posts it after a
 * pull-down while the first page is already showing.
 */
package com.wellebex.winner.trade.query;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefreshCompleteTaskOne implements Runnable {
	final PullRefreshListener listener;
	final PullToRefreshBase refreshable;
	
	RefreshCompleteTaskOne(PullRefreshListener listener, PullToRefreshBase refreshable){
		
		this.listener = listener;
		this.refreshable = refreshable;
		
	}
	
	@Override
	public void run() {
		refreshable.onRefreshComplete();					
	}
}
