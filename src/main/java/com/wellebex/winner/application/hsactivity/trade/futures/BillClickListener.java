package com.wellebex.winner.application.hsactivity.trade.futures;

import android.view.View;

import com.wellebex.sdk.net.app.packet.trade.TradeQuery;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.network.TradeRequests;

/**
 * The bill screen's buttons: search asks for the bill of the chosen day or month, confirm
 * confirms the bill on screen.
 */
class BillClickListener implements View.OnClickListener {

	final BillActivity activity;

	BillClickListener(BillActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.search_btn) {
			activity.requestBill();
		} else if (v.getId() == R.id.confirmzhangdan_btn) {
			activity.showProgressDialog();
			TradeQuery query = new TradeQuery(111, BillHandler.FUNCTION_BILL_CONFIRM);
			query.putParam("confirm_date", activity.currentDate);
			TradeRequests.sendTradeRequest(query, activity.handler, false);
		}
	}
}
