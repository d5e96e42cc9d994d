/*
 * Sets the list layout and the empty-list text before the base list activity's create runs.
 * sendQuery shows progress, asks for today's orders with resultHandler as the reply target, and
 * returns true.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

/**
 * ETF orders of today (1-21-4-22): the day's orders (function 401), shown record by record.
 */
public class ETFCurEntrustQueryActivity extends TradeAbstractListActivity {

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.trade_stocklist_activity);
        emptyTip = "没有委托记录！";
        super.onWellebexCreate(savedInstanceState);
    }

    @Override
    public CharSequence getCustomeTitle() {
        return "ETF委托查询";
    }

    @Override
    protected boolean sendQuery() {
        showProgressDialog();
        TradeRequests.queryEntrusts(resultHandler);
        return true;
    }
}
