package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

/**
 * A row's operation button, whose tag is the operation's data ("index" and "operation_type"):
 * the screen acts on it.
 */
class TDEntrustOperationClickListener implements View.OnClickListener {
	final TDEntrustQueryActivity activity;

	TDEntrustOperationClickListener(TDEntrustQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.getTag() instanceof Bundle) {
			Message msg = Message.obtain();
			msg.setData((Bundle) v.getTag());
			activity.handleOperation(msg);
		}
	}
}
