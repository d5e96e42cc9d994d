/*
 * Pull-to-refresh handler for an OTCBaseTabPage that pages through results. Pull-down pops the
 * previous result from resultStack into currentQuery and takes position_str from its last row as
 * queryName. Pull-up reads position_str from the current result's last row and calls loadData.
 * Pull-down always ends the animation after 100 ms, while pull-up ends it after 500 ms only when
 * hasMore is false.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.navigation.StringUtils;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final OTCBaseTabPage page;

    PullRefreshListener(OTCBaseTabPage page2) {
        this.page = page2;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        System.out.println("下拉");
        // The page's lock guards resultStack, currentQuery and queryName, which both pull
        // directions change.
        synchronized (this.page.lock) {
            // An empty stack means the first page is already showing. A toast reports this and the
            // animation is stopped.
            if (this.page.resultStack.size() <= 0) {
                StringUtils.showToast("已经第一页");
                refreshView.postDelayed(new FirstPageRefreshDone(this, refreshView), 100);
                return;
            }
            this.page.currentQuery = this.page.resultStack.pop();
            FieldParser response1 = this.page.currentQuery;
            // Moves to the last row, because position_str is taken from the final record of that
            // page.
            response1.setIndex(response1.getRowCount() - 1);
            this.page.queryName = this.page.currentQuery.getString("position_str");
            // The page number is the stack size plus one. For example, two results left after the
            // pop shows page 3.
            StringUtils.showToast("第" + (this.page.resultStack.size() + 1) + "页");
        }
        refreshView.postDelayed(new PullDownRefreshDone(this, refreshView), 100);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        System.out.println("上拉");
        synchronized (this.page.lock) {
            // With no current result yet, nothing is loaded and only the hasMore check runs.
            if (this.page.currentQuery != null) {
                FieldParser response1 = this.page.currentQuery;
                response1.setIndex(response1.getRowCount() - 1);
                this.page.loadData();
                this.page.queryName = this.page.currentQuery.getString("position_str");
            }
            // When hasMore is false, a toast reports the last page.
            if (!this.page.hasMore) {
                StringUtils.showToast("当前最后一页");
                refreshView.postDelayed(new LastPageRefreshDone(this, refreshView), 500);
            }
        }
    }
}
