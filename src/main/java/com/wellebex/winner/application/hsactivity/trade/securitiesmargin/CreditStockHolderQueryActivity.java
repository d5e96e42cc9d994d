/*
 * Lists credit shareholder records. onWellebexCreate sets the layout and title, calls the base
 * class and then sets function 407, and requestData sends a parameterless AgreementStatusRequest
 * with the shared handler.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.trade.request.AgreementStatusRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

public class CreditStockHolderQueryActivity  extends TradeAbstractListActivity{

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_stocklist_activity);
		pageTitle = "1-21-9-5-12";
		super.onWellebexCreate(savedInstanceState);
		// functionId is assigned after super.onWellebexCreate, unlike the screens that set it
		// first.
		functionId = 407;
	}

	@Override
	protected boolean requestData() {
		showProgressDialog();
		// No parameters are set on the request, so only AgreementStatusRequest's own defaults go
		// out.
		AgreementStatusRequest statusRequest = new AgreementStatusRequest();
		TradeRequests.sendRequest(statusRequest, handler, true);
		return true;
	}
}
