package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

/**
 * The buyer accepts the risk warning: the order's confirmation comes next.
 */
class RiskConfirmListener implements DialogInterface.OnClickListener {
	final AbstractFundActivity activity;

	RiskConfirmListener(AbstractFundActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.onReset();
	}
}
