/*
 * Date-range history list. performQuery reads the start and end date views, sends a
 * HistoryQueryRequest with ofund_type "m", and the inherited handler receives the reply.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.os.Bundle;

import com.wellebex.api.protocol.packet.business.trade.cash.HistoryQueryRequest;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.network.TradeRequests;

public class HistoryBenefitActivity extends TradeWithDateActivity {
	@Override
	public void onWellebexCreate(Bundle bundle) {
		// emptyText and functionId are set before super.onWellebexCreate so the base class sees
		// them. pageId is assigned after it.
		emptyMessage = "没有成交记录！";
		functionId = 28414;

		super.onWellebexCreate(bundle);
		// Set only after the base setup has run.
		pageId = "1-21-17-3";
	}

	@Override
	protected boolean performQuery() {
		showProgressDialog();
		// The dates are sent exactly as the views show them, with no check here.
		String start = startDateView.getText().toString();
		String end = endDateView.getText().toString();
		HistoryQueryRequest request = new HistoryQueryRequest();
		request.setStartDate(start);
		request.setEndDate(end);
		request.put("ofund_type", "m");
		TradeRequests.sendHandlerRequest(request, handler, true);
		return true;
	}
}
