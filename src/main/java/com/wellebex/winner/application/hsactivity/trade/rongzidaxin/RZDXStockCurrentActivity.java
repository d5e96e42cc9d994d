/*
 * Lists running contracts with the history screen's list and handler. It hides the date input and
 * replaces queryByDate with a FundQueryRequest carrying srp_kind 1.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.os.Bundle;
import android.view.View;

import com.wellebex.sdk.comm.packet.base.trade.bank.FundQueryRequest;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.network.TradeRequests;

/**
 * 当前合同查询 / 未了结交易查询 (menus 1-21-33-8, 1-21-34-8): the contracts still running, the
 * history list's query without a date range.
 */
public class RZDXStockCurrentActivity extends RZDXHistoryQueryActivity {

	@Override
	public void onWellebexCreate(Bundle bundle) {
		super.onWellebexCreate(bundle);
		View dateInput = findViewById(R.id.date_input);
		// Null-checked in case the layout has no date_input view.
		if (dateInput != null) {
			dateInput.setVisibility(View.GONE);
		}
	}

	@Override
	protected boolean queryByDate() {
		showProgressDialog();
		FundQueryRequest request = new FundQueryRequest();
		request.addParam("srp_kind", "1");
		// Sends the query and returns true; the reply comes to queryHandler.
		TradeRequests.sendRequest(request, queryHandler, true);
		return true;
	}
}
