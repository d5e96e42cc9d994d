/*
 * When the Shengou dialog is confirmed, closes it and then sends an AuthProductResponse with the
 * pair 5003 and 10412 to activity.resultHandler. The request carries the product code, the typed
 * amount and the risk checker's securities account.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.DialogInterface;

class ShengouConfirmListener implements DialogInterface.OnClickListener {
	final OtcShengouActivity activity;

	ShengouConfirmListener(OtcShengouActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		com.wellebex.protocol.common.business.packet.trade.AuthProductResponse requestParser = new com.wellebex.protocol.common.business.packet.trade.AuthProductResponse(
				5003, 10412);
		String entrustBalance = activity.balanceEdit.getText().toString();
		String secumAccount = activity.riskChecker.secumAccount;
		// Unlike the Rengou confirm, this field takes whatever the activity's riskReadResult holds
		// at the moment confirm is pressed.
		requestParser.setField("elig_confirm_type", activity.riskReadResult);
		requestParser.setField("prod_code", activity.prodCode);
		requestParser.setField("entrust_balance", entrustBalance);
		requestParser.setField("secum_account", secumAccount);

		com.wellebex.winner.network.TradeRequests.sendRequestNoCheck(requestParser,
				activity.resultHandler);
	}
}
