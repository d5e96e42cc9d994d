/*
 * Sends the split order when the client presses OK on the confirmation. It closes the dialog,
 * shows progress, then passes on the code, account and price captured when the confirmation was
 * built.
 */
package com.wellebex.winner.application.hsactivity.trade.loffund;

import android.content.DialogInterface;

/**
 * OK on the split confirmation: the order is sent.
 */
class SplitConfirmListener implements DialogInterface.OnClickListener {
	final LofFundSplitActivity activity;
	final String code;
	final String account;
	final String price;

	SplitConfirmListener(LofFundSplitActivity activity, String code, String account, String price) {
		this.activity = activity;
		this.code = code;
		this.account = account;
		this.price = price;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.showProgressDialog();
		// submitRequest takes the price before the account, unlike this constructor, so keep this
		// argument order.
		activity.submitRequest(code, price, account);
	}
}
