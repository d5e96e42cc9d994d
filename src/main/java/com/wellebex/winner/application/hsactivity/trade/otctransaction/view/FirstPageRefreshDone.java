/*
 * PullRefreshListener posts this 100 ms after a pull-down finds no earlier page. It ends the
 * pull-to-refresh animation through onRefreshComplete.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class FirstPageRefreshDone implements Runnable {

    final PullRefreshListener listener;

    final PullToRefreshBase refreshView;

    FirstPageRefreshDone(PullRefreshListener listener, PullToRefreshBase pullToRefreshBase) {
        this.listener = listener;
        this.refreshView = pullToRefreshBase;
    }

    @Override
    public void run() {
        this.refreshView.onRefreshComplete();
    }
}
