package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.view.View;

/**
 * OK on the "no preferred-stock right" dialog closes it.
 */
class OnlyOkClickListener implements View.OnClickListener {
	final NeeqStockMainActivity activity;

	OnlyOkClickListener(NeeqStockMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialog.dismiss();
	}
}
