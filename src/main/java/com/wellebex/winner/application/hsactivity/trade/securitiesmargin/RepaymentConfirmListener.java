/*
 * The confirm button of the repayment dialog closes the dialog first, and then submitRepayment on
 * the activity sends the repayment.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.content.DialogInterface;

/** The repayment confirmed: sends it. */
class RepaymentConfirmListener implements DialogInterface.OnClickListener {

	final XianJinHaiKuanActivity activity;

	RepaymentConfirmListener(XianJinHaiKuanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.submitRepayment();
	}
}
