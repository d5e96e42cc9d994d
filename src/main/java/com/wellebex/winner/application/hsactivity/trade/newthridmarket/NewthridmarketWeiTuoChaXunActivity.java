/*
 * Shows the day's third-market entrusts as a read-only list. queryData sends a RecordSet with
 * request type "0", query mode "1" and sort type "1", and the base list activity handles the
 * reply.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.os.Bundle;
import android.view.View;

import com.wellebex.sdk.protocol.packet.data.trade.thirdmarket.RecordSet;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

/**
 * 三板交易委托查询
 */

public class NewthridmarketWeiTuoChaXunActivity extends
		TradeAbstractListActivity {
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// functionId 333 and the layout are set before the base setup runs.
		functionId = 333;
		setContentView(R.layout.trade_newthridmarket_quotequery_activity);
		super.onWellebexCreate(savedInstanceState);
		menuId = "1-21-8-7";

		// The operate column is hidden because rows here offer no action.
		findViewById(R.id.operate).setVisibility(View.GONE);
	};

	@Override
	protected boolean queryData() {
		RecordSet request = new RecordSet();
		// 委托查询时提交委托查询0全部，1可以撤单，2成交
		request.setRequestType("0");
		request.setQueryMode("1");
		request.setSortType("1");

		TradeRequests.sendRequestChecked(request, networkHandler, true);
		return true;
	}
}
