package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.view.View;

/**
 * A tap on the dialog's date box opens the date picker (dialog 4), whose date goes into that box.
 */
class BuybackDateEditClickListener implements View.OnClickListener {
	final TiQianGouHuiActivity activity;

	BuybackDateEditClickListener(TiQianGouHuiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showDialog(4);
	}
}
