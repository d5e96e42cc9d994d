/*
 * Dialog button handler for the priced-buy screen. Its only action is to close the dialog that was
 * clicked; no request is sent.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.DialogInterface;

class PricedBuyCancelListener implements DialogInterface.OnClickListener {
	final OtcPricedBuyActivity activity;

	PricedBuyCancelListener(OtcPricedBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog,
			int which) {
		dialog.dismiss();
	}
}
