/*
 * PullRefreshListener posts this 500 ms after a pull-up finds hasMore false. It ends the
 * pull-to-refresh animation through onRefreshComplete.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class LastPageRefreshDone implements Runnable {

    final PullRefreshListener listener;

    final PullToRefreshBase refreshView;

    LastPageRefreshDone(PullRefreshListener listener, PullToRefreshBase pullToRefreshBase) {
        this.listener = listener;
        this.refreshView = pullToRefreshBase;
    }

    @Override
    public void run() {
        this.refreshView.onRefreshComplete();
    }
}
