package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.DialogInterface;

/**
 * "继续" on the risk warning: the buyer takes the higher risk, so the risk match counts as done.
 */
class RiskConfirmListener implements DialogInterface.OnClickListener {
	final AbstractOtcActivity activity;

	RiskConfirmListener(AbstractOtcActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.riskChecker.setEnabled(true);
		activity.riskChecker.callback.onRiskChecked();
	}
}
