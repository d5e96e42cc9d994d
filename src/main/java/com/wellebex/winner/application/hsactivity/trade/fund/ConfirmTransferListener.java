package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

/**
 * OK on the conversion's confirmation: the contract check runs, then the conversion is sent.
 */
class ConfirmTransferListener implements DialogInterface.OnClickListener {
	private final FundPanHouZhuanHuanActivity activity;

	ConfirmTransferListener(FundPanHouZhuanHuanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.checkContractSign();
	}
}
