/*
 * Holds an entrust packet built before the confirmation was shown, and on OK closes the dialog,
 * shows progress and sends the packet to the activity's handler, which gets the reply.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.DialogInterface;

import com.wellebex.sdk.packet.business.common.trade.entrust.EntrustPacket;
import com.wellebex.winner.network.TradeRequests;

/**
 * OK on the confirmed sell's confirmation: the order is sent.
 */
class SellConfirmListener implements DialogInterface.OnClickListener {
	final NeeqNewthridmarketConfirmSellActivity activity;
	final EntrustPacket request;

	SellConfirmListener(NeeqNewthridmarketConfirmSellActivity activity, EntrustPacket request) {
		this.activity = activity;
		this.request = request;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// Progress is shown before the send so that it covers the wait for the reply.
		activity.showProgressDialog();
		TradeRequests.sendRequestNoCheck(request, activity.networkHandler);
	}
}
