/*
 * On OK it cancels the order at the current row of activity.tradeDataset. It sends 7404 with that
 * row's entrust number, company and fund code, with a progress dialog shown, and the reply goes to
 * activity.callback.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;
import com.wellebex.winner.network.TradeRequests;

/**
 * OK on the after-hours cancel confirmation: the selected order is cancelled (7404).
 */
class ConfirmListener implements DialogInterface.OnClickListener {
	final FundPanHouWithdrawActivity activity;

	ConfirmListener(FundPanHouWithdrawActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		TradePacket request = new TradePacket(103, 7404);
		// These values come from the dataset's current row, so that row must be selected before
		// the confirmation is shown.
		request.putParam("entrust_no", activity.tradeDataset.getString("entrust_no"));
		request.putParam("fund_company", activity.tradeDataset.getString("fund_company"));
		request.putParam("fund_code", activity.tradeDataset.getString("fund_code"));
		activity.showProgressDialog();
		TradeRequests.sendTradeRequest(request, activity.callback, false);
	}
}
