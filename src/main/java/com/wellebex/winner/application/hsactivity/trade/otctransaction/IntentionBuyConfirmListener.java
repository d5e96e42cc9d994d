/*
 * Sends an OTC buy order when its confirmation is accepted. The dialog closes, and a 10492 request
 * takes the property plus the activity's code, amount, price, contact name and phone. The progress
 * dialog shows and the reply goes to the activity's resultHandler. The one-argument constructor
 * fixes the property at HB0, while PricedBuyConfirmListener passes OB0 through the two-argument
 * one.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.DialogInterface;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.network.TradeRequests;

/**
 * OK on the intention buy confirmation: the order is sent (10492, property HB0) with its contact.
 */
class IntentionBuyConfirmListener implements DialogInterface.OnClickListener {
	/**
	 * Typed as the shared base so one listener class serves both the intention and the priced buy
	 * screens.
	 */
	final AbstractOtcTransActivity activity;
	private final String prop;

	IntentionBuyConfirmListener(OtcIntenionBuyActivity activity) {
		this(activity, "HB0");
	}

	IntentionBuyConfirmListener(AbstractOtcTransActivity activity, String prop) {
		this.activity = activity;
		this.prop = prop;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		FieldParser request = new FieldParser(5003, 10492);
		request.setField("prod_prop", prop);
		request.setField("prod_code", activity.codeEdit.getText().toString());
		request.setField("entrust_amount", activity.amountEdit.getText().toString());
		request.setField("entrust_price", activity.priceEdit.getText().toString());
		request.setField("relation_name", activity.contactsEdit.getText().toString());
		request.setField("relation_tel", activity.phoneEdit.getText().toString());
		activity.showProgressDialog();
		TradeRequests.sendRequestNoCheck(request, activity.resultHandler);
	}
}
