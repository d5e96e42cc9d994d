/*
 * Calls onRefreshComplete on the given pull-to-refresh view to end its refreshing state. Because
 * it changes a view, it is meant to run on the UI thread.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefreshCompleteTask implements Runnable {

    final MyStockWebViewActivity activity;
    final PullToRefreshBase pullView;

    RefreshCompleteTask(MyStockWebViewActivity activity, PullToRefreshBase pullView) {
        this.activity = activity;
        this.pullView = pullView;
    }

    @Override
    public void run() {
        pullView.onRefreshComplete();
    }



}
