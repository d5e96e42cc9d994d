package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.view.View;

/**
 * A tap on the dialog's date box opens the date picker (dialog 4), whose date goes into that box.
 */
class TDDateEditClickListener implements View.OnClickListener {
	final TDEntrustQueryActivity activity;

	TDDateEditClickListener(TDEntrustQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showDialog(4);
	}
}
