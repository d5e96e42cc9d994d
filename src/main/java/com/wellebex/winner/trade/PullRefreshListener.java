/*
 * Pages the query activity's list by pageSize rows: pulling down steps back and pulling up steps
 * forward, each resending through queryPage, with a toast and a delayed end of the refresh at
 * either edge.
 */
package com.wellebex.winner.trade;

import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

/**
 * 下拉刷新加载前一页，上拉刷新加载下一页。
 */
class PullRefreshListener implements OnRefreshListener2 {
    final HsTradeGeneralQueryActivity activity;

    PullRefreshListener(HsTradeGeneralQueryActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // From offset 20 a pull down gives 0 and queries. From 0 it gives -20, which is clamped
        // back to 0 and sends no request, so the spinner is closed after 1000 ms rather than by a
        // reply.
        activity.pageOffset -= HsTradeGeneralQueryActivity.pageSize;
        activity.isLastPage = false;
        if (activity.pageOffset < 0) {
            activity.pageOffset = 0;
            Toast.makeText(activity, "已经是首页了", Toast.LENGTH_LONG).show();
            refreshView.postDelayed(new PullDownCompleteTask(this, refreshView), 1000);
        } else {
            activity.queryPage();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (activity.isLastPage) {
            Toast.makeText(activity, "已经是最后一页了", Toast.LENGTH_LONG).show();
            refreshView.postDelayed(new PullUpCompleteTask(this, refreshView), 1000);
        } else {
            activity.pageOffset += HsTradeGeneralQueryActivity.pageSize;
            activity.queryPage();
        }
    }
}
