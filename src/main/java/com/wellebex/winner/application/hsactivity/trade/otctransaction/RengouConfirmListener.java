/*
 * When the Rengou dialog is confirmed, builds an AuthProductResponse with the pair 5003 and 10411.
 * It fills in the product code, the amount typed in balanceEdit and the risk checker's securities
 * account, then sends it through TradeRequests.sendRequestNoCheck.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.DialogInterface;

class RengouConfirmListener implements DialogInterface.OnClickListener {
	final OtcRengouActivity activity;

	RengouConfirmListener(OtcRengouActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The dialog closes before the request goes out. The reply is handled by
		// activity.resultHandler.
		dialog.dismiss();
		com.wellebex.protocol.common.business.packet.trade.AuthProductResponse requestParser = new com.wellebex.protocol.common.business.packet.trade.AuthProductResponse(
				5003, 10411);
		// The amount is sent as raw text with no parsing or range check here, so an empty field
		// goes out as an empty string.
		String entrustBalance = activity.balanceEdit.getText().toString();
		String secumAccount = activity.riskChecker.secumAccount;
		requestParser.setField("elig_confirm_type", "riskReadResult");
		requestParser.setField("prod_code", activity.prodCode);
		requestParser.setField("entrust_balance", entrustBalance);
		requestParser.setField("secum_account", secumAccount);

		com.wellebex.winner.network.TradeRequests.sendRequestNoCheck(requestParser,
				activity.resultHandler);
	}
}
