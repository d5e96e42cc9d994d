package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

/**
 * "关闭" on a successful cancel (28902): the list is loaded again without the cancelled order.
 */
class FundWithdrawDoneAltListener implements DialogInterface.OnClickListener {
	final FundWithdrawActivity activity;

	FundWithdrawDoneAltListener(FundWithdrawActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.refreshList();
	}
}
