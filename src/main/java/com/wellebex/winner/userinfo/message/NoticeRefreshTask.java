/*
 * Posted with a delay to tell the pull-to-refresh list that its refresh is finished, without
 * loading anything.
 */
package com.wellebex.winner.userinfo.message;

class NoticeRefreshTask implements Runnable {
    final NoticeRefreshListener listener;
    
    NoticeRefreshTask(NoticeRefreshListener listener) {
        this.listener = listener;
    }
    
    @Override
    public void run() {
        listener.activity.listView.onRefreshComplete();
    }
}
