/*
 * List screen that sends one MoneyQueryRequest each time requestData runs and shows a progress
 * dialog first. functionId 740 is set before base setup and menuCode after it.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.specialmargin;

import android.os.Bundle;

import com.wellebex.sdk.common.business.packet.margin.MoneyQueryRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

public class SpecialMoneyQueryActivity extends TradeAbstractListActivity {

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		this.functionId = 740;
		setContentView(R.layout.trade_stocklist_activity);
		super.onWellebexCreate(savedInstanceState);
		menuCode = "1-21-22-3-3";

	}

	@Override
	protected boolean requestData() {
		showProgressDialog();
		// The reply goes to queryHandler. Returning true reports that the request was sent.
		TradeRequests.sendRequestChecked(new MoneyQueryRequest(), queryHandler, true);
		return true;

	}

}
