package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.os.Handler;
import android.os.Message;

/**
 * A row's operation (its data carries "index" and "operation_type") goes to the screen.
 */
class TDEntrustOperationHandler extends Handler {
	final TDEntrustQueryActivity activity;

	TDEntrustOperationHandler(TDEntrustQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.handleOperation(msg);
	}
}
