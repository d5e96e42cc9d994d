/*
 * Handles pull gestures on the message center list. Pulling down only waits a second and then ends
 * the refresh, without reloading any data; pulling up does nothing.
 */
package com.wellebex.winner.userinfo.message;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class RefreshListener implements OnRefreshListener2<ListView> {
    final UserInfoMessageCenterActivity activity;

    RefreshListener(UserInfoMessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // postDelayed on the list view runs the task on the UI thread after 1000 ms.
        activity.listView.postDelayed(new RefreshCompleteTask(this), 1000);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

    }
}
