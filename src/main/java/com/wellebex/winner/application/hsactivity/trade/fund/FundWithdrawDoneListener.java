package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

/**
 * "关闭" on a successful cancel (7404): the list is loaded again without the cancelled order.
 */
class FundWithdrawDoneListener implements DialogInterface.OnClickListener {
	final FundWithdrawActivity activity;

	FundWithdrawDoneListener(FundWithdrawActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.refreshList();
	}
}
