package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.content.DialogInterface;

/** The repayment cancelled: closes the dialog, the amount stays for another try. */
class RepaymentCancelListener implements DialogInterface.OnClickListener {

	final XianJinHaiKuanActivity activity;

	RepaymentCancelListener(XianJinHaiKuanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
