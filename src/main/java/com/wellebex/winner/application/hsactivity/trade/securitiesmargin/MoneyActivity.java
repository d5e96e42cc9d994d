/*
 * Fund-query screen that reuses STMoneyActivity's display. It titles itself from rr_cxzj and sends
 * its query through sendMoneyQueryByAccount.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Handler;

import com.wellebex.winner.application.hsactivity.trade.stock.STMoneyActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;

public class MoneyActivity extends STMoneyActivity {
	
	@Override
	public CharSequence getCustomeTitle() {
		
		return getResources().getString(R.string.rr_cxzj);	
	}
	
	@Override
	protected boolean sendQuery() {
		super.showProgressDialog();
		
		// The reply goes to the base's resultHandler, which fills the inherited view.
		TradeRequests.sendMoneyQueryByAccount(super.resultHandler);
		
		return true;
	}

}
