package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.view.View;

/**
 * The contact field types with the system keyboard: the screen's own keyboard hides while it has
 * the focus and comes back when it leaves.
 */
class IntentionBuyContactsFocusListener implements View.OnFocusChangeListener {
	final AbstractOtcTransActivity activity;

	IntentionBuyContactsFocusListener(AbstractOtcTransActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.hideKeyBoards();
		}
	}
}
