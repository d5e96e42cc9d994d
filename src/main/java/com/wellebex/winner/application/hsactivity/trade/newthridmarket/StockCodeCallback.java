package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import com.wellebex.winner.application.hsactivity.base.callback.InputWatcher;

/**
 * A complete six-character code is looked up (its account, then its holding or the most that may
 * be bought); any other length leaves nothing of the last code on the form.
 */
class StockCodeCallback implements InputWatcher {
	final NewthridmarketEntrustBaseActivity activity;

	StockCodeCallback(NewthridmarketEntrustBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s) {
		if (activity.isCodeValid()) {
			activity.onStockCodeChanged();
		} else {
			activity.clearInputs();
		}
	}
}
