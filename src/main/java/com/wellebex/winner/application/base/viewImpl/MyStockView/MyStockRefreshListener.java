/*
 * Handles a pull on the stock list by asking for protected quotes, but only when the panel's
 * upDownType is "1".
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.wellebex.winner.navigation.StockQuoteHelper;

class MyStockRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final MyStockPanel rootView;

    MyStockRefreshListener(MyStockPanel panel) {
        rootView = panel;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // The delayed 825 message below is sent either way, so the refresh animation always ends
        // about 700 ms after the pull.
        if (("1").equals(rootView.upDownType)) {
            StockQuoteHelper.refreshDefendQuotes(rootView.stockHandler);
        }
        //自选股刷新慢动画消除
        rootView.stockHandler.sendEmptyMessageDelayed(825, 700L);

    }

}
