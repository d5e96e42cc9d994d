/*
 * Order-withdraw list that reuses STWithdrawActivity. It queries through sendRequestByDirection
 * and draws each row with SixInfoButtonViewBsName.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Handler;

import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewBsName;
import com.wellebex.winner.application.hsactivity.trade.stock.STWithdrawActivity;
import com.wellebex.winner.network.TradeRequests;

public class WithdrawActivity  extends STWithdrawActivity{
	
	@Override
	protected boolean sendQuery() {
		super.showProgressDialog();
		
		// The reply goes to the base's resultHandler.
		TradeRequests.sendRequestByDirection(super.resultHandler);
		
		return true;
	}
	
	@Override
	protected Class<SixInfoButtonViewBsName> getItemViewClass() {
		return SixInfoButtonViewBsName.class;
	}

}
