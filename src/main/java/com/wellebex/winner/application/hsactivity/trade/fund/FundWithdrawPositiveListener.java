/*
 * Builds the cancel request for the order the withdraw screen has selected and sends it, with the
 * screen's queryHandler getting the reply. The function id depends on the app type and the
 * screen's activity id. The three parameters are read from tradeDataset as it stands, so its
 * current row must already be the selected order.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.network.TradeRequests;

/**
 * OK on the cancel confirmation: the selected fund order is cancelled, by 28902 on the screens
 * that list through 28903 (xsdzq, not 1-21-5-5), else by 7404.
 */
class FundWithdrawPositiveListener implements DialogInterface.OnClickListener {
	final FundWithdrawActivity activity;

	FundWithdrawPositiveListener(FundWithdrawActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// Example: app type xsdzq on any screen but 1-21-5-5 gives 28902, while xsdzq on 1-21-5-5,
		// or any other app type, gives 7404.
		int fid = "xsdzq".equals(AppCore.getInstance().getAppType())
				&& !"1-21-5-5".equals(activity.getActivityId()) ? 28902 : 7404;
		TradePacket request = new TradePacket(103, fid);
		request.putParam("entrust_no", activity.tradeDataset.getString("entrust_no"));
		request.putParam("fund_company", activity.tradeDataset.getString("fund_company"));
		request.putParam("fund_code", activity.tradeDataset.getString("fund_code"));
		// Shown before sending so that it covers the wait for the reply.
		activity.showProgressDialog();
		TradeRequests.sendTradeRequest(request, activity.queryHandler, false);
	}
}
