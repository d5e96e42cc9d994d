/*
 * Sends the agreement order request, built before the confirmation was shown, when the client
 * presses OK.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.DialogInterface;

import com.wellebex.sdk.net.packet.data.trade.thirdmarket.AgreementEntrustPacket;
import com.wellebex.winner.network.TradeRequests;

/**
 * OK on the agreement order's confirmation: the order is sent.
 */
class EntrustConfirmListener implements DialogInterface.OnClickListener {
	final NewthridmarketConfirmBuySellActivity activity;
	final AgreementEntrustPacket request;

	EntrustConfirmListener(NewthridmarketConfirmBuySellActivity activity, AgreementEntrustPacket request) {
		this.activity = activity;
		this.request = request;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// Progress is shown first, and the reply comes back to the activity's networkHandler.
		activity.showProgressDialog();
		TradeRequests.sendRequestNoCheck(request, activity.networkHandler);
	}
}
