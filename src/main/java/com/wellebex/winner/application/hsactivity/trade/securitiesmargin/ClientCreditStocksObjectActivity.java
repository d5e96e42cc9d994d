/*
 * Lists credit stock objects page by page. onWellebexCreate sets the layout, the title and
 * function 727 before calling the base class, and requestData sends an ExchangeTypeRequest.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.trade.request.ExchangeTypeRequest;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradePagingListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

public class ClientCreditStocksObjectActivity extends TradePagingListActivity{
    @Override
	public void onWellebexCreate(Bundle savedInstanceState) {
    	setContentView(R.layout.trade_stocklist_activity);
    	pageTitle = "1-21-9-3-8";
        functionId = 727;
		super.onWellebexCreate(savedInstanceState);
		
	}

	@Override
	protected boolean requestData() {
		showProgressDialog();
		ExchangeTypeRequest requst = new ExchangeTypeRequest();
		// addPagingParams fills the request with paging state from TradePagingListActivity, so it
		// has to run before sendRequest.
		addPagingParams(requst);
		TradeRequests.sendRequest(requst, handler, true);
		return true;		
	}
}
