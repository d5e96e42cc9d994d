/*
 * Reacts to a pull-down on the notice list by loading the next page, offset by the number of
 * notices already held. When fetchType is 1 or loadingMore is set, no request is made. Instead, a
 * delayed NoticeRefreshTask only ends the refresh animation after one second. Pulling up does
 * nothing.
 */
package com.wellebex.winner.userinfo.message;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class NoticeRefreshListener implements OnRefreshListener2<ListView> {
    final UserInfoNoticeMessageActivity activity;
    
    NoticeRefreshListener(UserInfoNoticeMessageActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (activity.fetchType == 1 || activity.loadingMore) {
            activity.listView.postDelayed(new NoticeRefreshTask(this), 1000);
        } else {
            activity.loadMessages(activity.messages.size());
        }
    }
    
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

    }
}
