package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

import com.wellebex.winner.network.TradeRequests;

/**
 * OK on the fund order's confirmation: the fund's details are asked for again, and once they are
 * in (showFundInfo with pendingQuery set) the screen goes on to submit.
 */
class ConfirmDialogListener implements DialogInterface.OnClickListener {
	final AbstractFundActivity activity;

	ConfirmDialogListener(AbstractFundActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.pendingQuery = true;
		activity.showProgressDialog();
		TradeRequests.queryFundInfo(activity.fundCode.getText().toString(), activity.networkHandler);
	}
}
