/*
 * Queries historical futures deals between the start and end dates shown in the date views,
 * sending function 1507 with begin_date and end_date and having the reply go to tradeHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.os.Bundle;

import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.network.TradeRequests;

public class FuturesLiShiChengjiaoActivity extends TradeWithDateActivity {	
	
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		activityCode = "2-8-10";
		super.onWellebexCreate(savedInstanceState);
		// Set after super.onWellebexCreate and kept equal to the function id in requestHistoryData.
		queryFunctionId = 1507;
	}
		
	@Override
	protected boolean requestHistoryData() {
		showProgressDialog();
		
		// Dates are sent exactly as the views show them, with no checking or reformatting here.
		String start = startDateView.getText().toString();
		String end = endDateView.getText().toString();
		FundListResponse request = new FundListResponse(111, 1507);
		request.setParam("begin_date", start);
		request.setParam("end_date", end);
		// Sent through sendQuery, while the order history screen uses sendTradeRequest.
		TradeRequests.sendQuery(request, tradeHandler);
		return true;
	}
}
