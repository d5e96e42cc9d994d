/*
 * Lists credit stocks using a title taken from the launching intent. onWellebexCreate falls back
 * to a fixed title, sets the layout, runs the base class and then sets function 722. requestData
 * sends a ReturnAmountRequest.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.trade.request.ReturnAmountRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

public class CreditStocksActivity  extends TradeAbstractListActivity{

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// A missing extra gives null, and null or empty both fall back to the default title below.
		pageTitle = getIntent().getStringExtra("page_title");// 界面标题
		if (StringUtils.isEmpty((CharSequence) pageTitle)) {
			pageTitle = "1-21-9-3-6";
		}
		setContentView(R.layout.trade_stocklist_activity);
		super.onWellebexCreate(savedInstanceState);
		// Assigned only after super.onWellebexCreate has run.
		functionId = 722;
	}
	
	@Override
	protected boolean requestData() {
		showProgressDialog();
		ReturnAmountRequest returnAmountRequest = new ReturnAmountRequest();
		// Sent unpaged, rather than as the paged request used by
		// ClientCreditStocksObjectActivity.
		TradeRequests.sendTradeRequest(returnAmountRequest, handler, false);
		return true;		
	}

}
