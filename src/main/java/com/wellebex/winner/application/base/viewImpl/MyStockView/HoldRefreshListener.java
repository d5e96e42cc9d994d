/*
 * Pull-to-refresh listener for the holdings list: it re-sends the hold query through
 * onVisibilityChanged(true) and schedules message 825, which ends the refresh animation 700 ms
 * later, whether or not the reply has arrived.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class HoldRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final HoldStockView holdView;

    HoldRefreshListener(HoldStockView holdView) {
        this.holdView = holdView;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        holdView.onVisibilityChanged(true);
        // 825 makes the handler end the pull-to-refresh state
        holdView.holdHandler.sendEmptyMessageDelayed(825, 700L);
    }
}
