package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import android.os.Bundle;

import com.wellebex.sdk.comm.packet.business.trade.convention.ConventionEntrustQuery;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.hsactivity.trade.refinance.loan.LoanWithdrawActivity;
import com.wellebex.winner.network.TradeRequests;

/**
 * 转融通约定撤销 (menu 1-21-22-2-4): the convention orders that may be cancelled (9018), each
 * with a cancel button; the cancel goes as the refinancing cancel of the lending withdraw screen.
 */
public class ConventionWithdrawActivity extends LoanWithdrawActivity {

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		menuCode = "1-21-22-2-4";
	}

	@Override
	protected boolean requestData() {
		showProgressDialog();
		ConventionEntrustQuery request = new ConventionEntrustQuery();
		request.setField("query_type", "1");
		TradeRequests.sendRequestChecked(request, queryHandler, true);
		return true;
	}

	@Override
	protected void handleResponseData(byte[] data, int function) {
		if (function == ConventionEntrustQuery.FUNCTION_ID) {
			dataSet = new FundListResponse(data);
			showResponse(dataSet);
		} else {
			super.handleResponseData(data, function);
		}
	}
}
