package com.wellebex.winner.application.hsactivity.trade.fund;

import android.view.View;

/**
 * The conversion's submit button: the input is checked and confirmed.
 */
class SubmitListener implements View.OnClickListener {
	private final FundPanHouZhuanHuanActivity activity;

	SubmitListener(FundPanHouZhuanHuanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.hideKeyBoards();
		activity.checkInput();
	}
}
