package com.wellebex.winner.application.hsactivity.trade.loffund;

import android.content.DialogInterface;

/**
 * OK on the purchase confirmation: the order is sent, the account id in the place the request
 * reads its fund account from (the session's when empty); the price is read from the form.
 */
class PurchaseConfirmListener implements DialogInterface.OnClickListener {
	final LofFundPurchaseActivity activity;
	final String code;
	final String account;
	final String price;

	PurchaseConfirmListener(LofFundPurchaseActivity activity, String code, String account, String price) {
		this.activity = activity;
		this.code = code;
		this.account = account;
		this.price = price;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.showProgressDialog();
		activity.sendPurchaseRequest(code, account, price);
	}
}
