/*
 * Sets the list layout and the empty-list text before the date activity's create runs.
 * sendDateQuery shows progress and asks for the orders between the texts of the start and end date
 * views, with null as the third argument and resultHandler taking the reply.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;

import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

/**
 * ETF orders of past days (1-21-4-23): the orders between the two dates, shown record by record.
 */
public class ETFHisEntrustQueryActivity extends TradeWithDateActivity {

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.trade_stocklist_activity);
        emptyTip = "没有委托记录！";
        super.onWellebexCreate(savedInstanceState);
    }

    @Override
    public CharSequence getCustomeTitle() {
        return "ETF历史委托查询";
    }

    @Override
    protected boolean sendDateQuery() {
        showProgressDialog();
        // The dates are sent as the views show them; no format check is made here.
        TradeRequests.queryStockEntrust(startDateView.getText().toString(), endDateView.getText().toString(), null, resultHandler);
        return true;
    }
}
