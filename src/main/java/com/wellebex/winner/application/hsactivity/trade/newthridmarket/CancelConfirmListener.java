/*
 * Sends a cancel request for the order row that the row's cancel button kept, once the client
 * confirms.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.DialogInterface;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.network.TradeRequests;

/**
 * OK on the cancel confirmation: the selected NEEQ order is cancelled (334).
 */
class CancelConfirmListener implements DialogInterface.OnClickListener {
	final NewthridmarketWeiTuoCheDanActivity activity;

	CancelConfirmListener(NewthridmarketWeiTuoCheDanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// A negative selectedPosition means no row is kept, so nothing is sent.
		if (activity.selectedPosition < 0) {
			return;
		}
		activity.tradeDataset.setIndex(activity.selectedPosition);
		// Request 334 carries exchange type "9" and the kept row's entrust_no. The cursor is set
		// just above so getString reads that row.
		FieldParser request = new FieldParser(103, 334);
		request.setField("exchange_type", "9");
		request.setField("entrust_no", activity.tradeDataset.getString("entrust_no"));
		activity.showProgressDialog();
		TradeRequests.sendRequestChecked(request, activity.networkHandler, true);
	}
}
