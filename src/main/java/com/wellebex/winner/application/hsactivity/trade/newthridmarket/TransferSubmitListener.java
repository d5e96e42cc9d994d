/*
 * Holds an entrust request built before the confirmation was shown, and on OK closes the dialog,
 * shows progress and sends the request to the activity's handler, which gets the reply.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.DialogInterface;

import com.wellebex.sdk.common.biz.base.margin.EntrustRequest;
import com.wellebex.winner.network.TradeRequests;

/**
 * OK on the each-match order's confirmation: the order is sent.
 */
class TransferSubmitListener implements DialogInterface.OnClickListener {
	final ShareTransferEachBuyActivity activity;
	final EntrustRequest request;

	TransferSubmitListener(ShareTransferEachBuyActivity activity, EntrustRequest request) {
		this.activity = activity;
		this.request = request;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.showProgressDialog();
		TradeRequests.sendRequestNoCheck(request, activity.networkHandler);
	}
}
