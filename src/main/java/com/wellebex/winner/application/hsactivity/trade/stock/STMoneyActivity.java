/*
 * Money query screen: a list activity whose query shows a progress dialog and sends the money
 * request, answered through the base class's resultHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

/**
 * Money query (1-21-4-7): the account's money (function 405, RMB), shown field by field.
 */
public class STMoneyActivity extends TradeAbstractListActivity {

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.trade_stocklist_activity);
        emptyTip = "没有资金信息！";
        // The layout and emptyTip are set before the base setup runs, so that setup can already
        // use both.
        super.onWellebexCreate(savedInstanceState);
    }

    @Override
    public CharSequence getCustomeTitle() {
        return "资金查询";
    }

    @Override
    protected boolean sendQuery() {
        showProgressDialog();
        TradeRequests.queryMoney(0, resultHandler);
        return true;
    }
}
