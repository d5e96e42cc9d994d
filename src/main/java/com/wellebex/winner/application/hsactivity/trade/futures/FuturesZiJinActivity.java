/*
 * Shows the futures fund details. onWellebexCreate sets the layout, function id 1508, the
 * empty-list tip and the page id, then loads at once through requestData, which shows progress and
 * sends the money query to listHandler. onDataLoaded turns the result into an unsorted detail
 * list.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.os.Bundle;

import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.navigation.DetailViewBuilder;

public class FuturesZiJinActivity extends TradeAbstractListActivity {

	@Override
	protected void onDataLoaded(FundListResponse result) {
		result.setSortType(0);// 不排序
		// The detail list is built with the application context and replaces the current list
		// adapter.
		setListAdapter(DetailViewBuilder.buildDetailList(getApplicationContext(), result));

	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.winner_detail_activity);
		functionId = 1508;
		emptyTip = "你没有资金信息！";
		pageId = "2-8-7";
		// Data is loaded only on create. This class does not reload it on resume.
		requestData();
	}

	@Override
	protected boolean requestData() {
		showProgressDialog();
		TradeRequests.queryFuturesMoney(listHandler);
		return true;
	}
}
