/*
 * Shows futures deals under activity code "2-8-6": requestData sends the deals query to
 * tradeHandler, and queryFunctionId is set to 1506 once the superclass setup has finished.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.os.Bundle;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

/**
 * 期货成交查询
 */
public class FuturesChengJiaoActivity extends TradeAbstractListActivity {
	
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_stocklist_activity);
		// Set before super.onWellebexCreate. queryFunctionId is set only after it returns.
		activityCode = "2-8-6";
		super.onWellebexCreate(savedInstanceState);
		queryFunctionId = 1506;
	}

	@Override
	protected boolean requestData() {
		showProgressDialog();
		TradeRequests.queryFuturesDeals(tradeHandler);
		return true;
	}
}
