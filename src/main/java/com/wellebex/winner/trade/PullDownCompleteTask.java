/*
 * Ends the refresh animation of a pull-to-refresh view when run; PullRefreshListener posts it with
 * a delay after refusing to go before the first page.
 */
package com.wellebex.winner.trade;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullDownCompleteTask implements Runnable {
    final PullRefreshListener listener;
    final PullToRefreshBase refreshView;

    PullDownCompleteTask(PullRefreshListener listener, PullToRefreshBase refreshView) {
        this.listener = listener;
        this.refreshView = refreshView;
    }

    @Override
    public void run() {
        refreshView.onRefreshComplete();
    }
}
