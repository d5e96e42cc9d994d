package com.wellebex.winner.application.hsactivity.trade.etf;

import android.content.DialogInterface;

/**
 * Cancel on the ETF cancel confirmation: the order stays.
 */
class NegativeClickListener implements DialogInterface.OnClickListener {
	final SSCCActivity activity;

	NegativeClickListener(SSCCActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
