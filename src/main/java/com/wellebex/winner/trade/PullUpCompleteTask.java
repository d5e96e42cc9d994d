/*
 * Ends the refresh animation of a pull-to-refresh view when run; PullRefreshListener posts it one
 * second after refusing a pull up past the last page.
 */
package com.wellebex.winner.trade;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullUpCompleteTask implements Runnable {
    final PullRefreshListener listener;
    final PullToRefreshBase refreshView;

    PullUpCompleteTask(PullRefreshListener listener, PullToRefreshBase refreshView) {
        this.listener = listener;
        this.refreshView = refreshView;
    }

    @Override
    public void run() {
        refreshView.onRefreshComplete();
    }
}
