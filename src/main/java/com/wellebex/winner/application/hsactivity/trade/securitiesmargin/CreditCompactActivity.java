/*
 * Lists credit contracts. onWellebexCreate assigns function 730, the stock list layout and the
 * title before calling the base class, and requestData hands the query to
 * TradeRequests.queryCreditContract with the shared handler.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

/**
 * Credit contract list. The empty-result message is set before super.onWellebexCreate runs.
 */
public class CreditCompactActivity extends TradeAbstractListActivity{
   
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
  		functionId = 730;
  		emptyTip = "没有信用合同！";
  		setContentView(R.layout.trade_stocklist_activity);
  		pageTitle = "1-21-9-5-2";
  		super.onWellebexCreate(savedInstanceState);
	}
	
	@Override
	protected boolean requestData() {
		// No request object is built here; what the request contains is decided inside
		// queryCreditContract.
		showProgressDialog();
		TradeRequests.queryCreditContract(handler);
		return true;
	}

}
