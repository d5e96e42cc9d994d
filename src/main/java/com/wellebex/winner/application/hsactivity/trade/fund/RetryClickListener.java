package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

/**
 * OK on the retry prompt (dialog 5): the conversion's input is checked and confirmed again.
 */
class RetryClickListener implements DialogInterface.OnClickListener {
	private final FundPanHouZhuanHuanActivity activity;

	RetryClickListener(FundPanHouZhuanHuanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.checkInput();
	}
}
