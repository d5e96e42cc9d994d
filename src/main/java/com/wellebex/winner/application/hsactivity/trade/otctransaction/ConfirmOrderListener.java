/*
 * Sends the deal buy once its confirmation is accepted. The dialog closes first. A 10492 request
 * is then built from the activity's product code and the typed price, amount and agreed number.
 * The progress dialog shows, and the reply goes to the activity's resultHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.DialogInterface;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.network.TradeRequests;

/**
 * OK on the deal buy's confirmation: the deal with the agreed counterparty is sent (10492).
 */
class ConfirmOrderListener implements DialogInterface.OnClickListener {
	final OtcDealBuyActivity activity;

	ConfirmOrderListener(OtcDealBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		FieldParser request = new FieldParser(5003, 10492);
		request.setField("prod_prop", "1B0");
		request.setField("prod_code", activity.tradeCode);
		request.setField("entrust_price", activity.priceEdit.getText().toString());
		request.setField("entrust_amount", activity.amountEdit.getText().toString());
		// inv_promise_no carries the agreed number from the form, and like price and amount it is
		// sent as the field's text stands.
		request.setField("inv_promise_no", activity.agreedNumberEdit.getText().toString());
		activity.showProgressDialog();
		TradeRequests.sendRequestNoCheck(request, activity.resultHandler);
	}
}
