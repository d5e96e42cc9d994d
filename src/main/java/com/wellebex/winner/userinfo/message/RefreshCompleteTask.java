/*
 * A Runnable that stops the pull-to-refresh indicator on the message center list once the delay
 * set by RefreshListener has passed.
 */
package com.wellebex.winner.userinfo.message;

class RefreshCompleteTask implements Runnable {
    final RefreshListener listener;
    RefreshCompleteTask(RefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.listView.onRefreshComplete();
    }
}
