/*
 * Queries historical futures orders for the range in the start and end date views, sending
 * function 1505, the same id set as queryFunctionId, through sendTradeRequest with the flag true.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.os.Bundle;

import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.network.TradeRequests;

/**
 * 期货历史委托
 *
 */
public class FuturesLiShiWeiTuoActivity extends TradeWithDateActivity {	
	
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		activityCode = "2-8-9";
		super.onWellebexCreate(savedInstanceState);
		// Matches the function id 1505 that requestHistoryData sends.
		queryFunctionId = 1505;
	}
		
	@Override
	protected boolean requestHistoryData() {
		showProgressDialog();
		
		String start = startDateView.getText().toString();
		String end = endDateView.getText().toString();
		FundListResponse request = new FundListResponse(111, 1505);
		request.setParam("begin_date", start);
		request.setParam("end_date", end);
		TradeRequests.sendTradeRequest(request, tradeHandler, true);
		return true;
	}
}
