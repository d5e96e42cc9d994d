/*
 * Sends the cancel for the row at selectedIndex in the screen's dataset, with that row's entrust
 * number, fund account and contract code. The reply is routed to tradeHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.DialogInterface;

import com.wellebex.sdk.net.app.packet.trade.TradeQuery;
import com.wellebex.winner.network.TradeRequests;

/**
 * Confirms the cancel of the selected order: sends its entrust number (function 1005, the reply
 * the screen waits for).
 */
class ChaChePositiveListener implements DialogInterface.OnClickListener {

	final FuturesChaCheWeiTuo activity;

	ChaChePositiveListener(FuturesChaCheWeiTuo activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// A missing dataset, or an index outside 0 to rowCount-1, closes the dialog without
		// sending; for example, selectedIndex 3 with 3 rows sends nothing.
		if (activity.dataset == null || activity.selectedIndex < 0
				|| activity.selectedIndex >= activity.dataset.getRowCount()) {
			return;
		}
		// Repositioned first because getInfoByKey reads whichever row is current.
		activity.dataset.setIndex(activity.selectedIndex);
		TradeQuery request = new TradeQuery(111, 1005);
		request.putParam("entrust_no", activity.dataset.getInfoByKey("entrust_no"));
		request.putParam("fund_account", activity.dataset.getInfoByKey("fund_account"));
		request.putParam("contract_code", activity.dataset.getInfoByKey("contract_code"));
		activity.showProgressDialog();
		TradeRequests.sendTradeRequest(request, activity.tradeHandler, false);
	}
}
