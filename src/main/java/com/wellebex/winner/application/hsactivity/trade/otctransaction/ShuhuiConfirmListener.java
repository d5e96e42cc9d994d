/*
 * When the Shuhui dialog is confirmed, closes it and sends a 5003/10413 request with replies going
 * to activity.resultHandler. The request carries the product code, the quantity from
 * redeemBalanceEdit under the field name amount, and the activity's securities account.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.DialogInterface;

class ShuhuiConfirmListener implements DialogInterface.OnClickListener {
	final OtcShuhuiActivity activity;

	ShuhuiConfirmListener(OtcShuhuiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

		com.wellebex.protocol.common.business.packet.trade.AuthProductResponse requestParser = new com.wellebex.protocol.common.business.packet.trade.AuthProductResponse(
				5003, 10413);
		String entrustBalance = activity.redeemBalanceEdit.getText().toString();
		// The account is read straight from the activity rather than from a risk checker, and no
		// eligibility field is set.
		String secumAccount = activity.secumAccount;
		requestParser.setField("prod_code", activity.prodCode);
		requestParser.setField("amount", entrustBalance);
		requestParser.setField("secum_account", secumAccount);

		com.wellebex.winner.network.TradeRequests.sendRequestNoCheck(requestParser,
				activity.resultHandler);
	}
}
