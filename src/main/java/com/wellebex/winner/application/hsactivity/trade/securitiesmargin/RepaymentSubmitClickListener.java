package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.view.View;

/** The repay button: a valid amount opens the confirm dialog. */
class RepaymentSubmitClickListener implements View.OnClickListener {

	final XianJinHaiKuanActivity activity;

	RepaymentSubmitClickListener(XianJinHaiKuanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.validateAmount()) {
			activity.showConfirmDialog();
		}
	}
}
