package com.wellebex.winner.application.hsactivity.trade.fund;

/**
 * A second after an opening: its prompt goes and the list is asked for again, now without that
 * company.
 */
class ClearPendingTask implements Runnable {
	final FundMoreAccountActivity activity;

	ClearPendingTask(FundMoreAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.dialog != null && activity.dialog.isShowing()) {
			activity.dialog.dismiss();
		}
		activity.requestData();
	}
}
