package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.os.Bundle;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

public class MultiBankTodayMoneyDetailActivity extends TradeAbstractListActivity {

    @Override
    public void onWellebexCreate(Bundle bundle) {
        // These fields are all set before super.onWellebexCreate is called, so they are in place
        // for the base list screen's setup.
        this.functionId = 0x2584;
        this.emptyMessage = "无账户数据！";
        setContentView(R.layout.trade_stocklist_activity);
        this.pageId = "1-21-7-6";
        super.onWellebexCreate(bundle);
    }

    @Override
    protected boolean requestData() {
        showProgressDialog();
        TradeRequests.queryTodayMoneyDetail(resultHandler);
        return true;
    }
}
