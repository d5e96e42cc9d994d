/*
 * Sends the merge order when the client presses OK on the confirmation. The code, account and
 * price were captured when the confirmation was built, so what the client saw is what is sent.
 */
package com.wellebex.winner.application.hsactivity.trade.loffund;

import android.content.DialogInterface;

/**
 * OK on the merge confirmation: the order is sent.
 */
class MergeConfirmListener implements DialogInterface.OnClickListener {
	final LofFundMergeActivity activity;
	final String code;
	final String account;
	final String price;

	MergeConfirmListener(LofFundMergeActivity activity, String code, String account, String price) {
		this.activity = activity;
		this.code = code;
		this.account = account;
		this.price = price;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// Progress is shown before the request so it covers the wait for the reply.
		activity.showProgressDialog();
		activity.sendMergeRequest(code, account, price);
	}
}
