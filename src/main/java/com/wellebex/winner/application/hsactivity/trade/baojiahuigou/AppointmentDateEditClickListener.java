package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.view.View;

/**
 * A tap on the dialog's date box opens the date picker (dialog 4), whose date goes into that box.
 */
class AppointmentDateEditClickListener implements View.OnClickListener {
	final TiQianGouHuiYuYueChaXunActivity activity;

	AppointmentDateEditClickListener(TiQianGouHuiYuYueChaXunActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showDialog(4);
	}
}
