/*
 * Lists credit agreements. onWellebexCreate sets the layout and title, calls the base class and
 * then assigns function 731, and requestData sends a FundListResponse for that function.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

public class CreditTreatyActivity extends TradeAbstractListActivity {

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_stocklist_activity);
		pageTitle = "1-21-9-5-3";
		super.onWellebexCreate(savedInstanceState);
		// Assigned after super.onWellebexCreate, and equal to the function number used in
		// requestData.
		functionId = 731;
	}
	@Override
	protected boolean requestData() {
		showProgressDialog();
		// The request carries only the two numbers passed to the constructor; no parameters are
		// set on it.
		FundListResponse statusRequest = new FundListResponse(112,731);
		TradeRequests.sendRequest(statusRequest, handler, true);
		return true;		
	}

}
