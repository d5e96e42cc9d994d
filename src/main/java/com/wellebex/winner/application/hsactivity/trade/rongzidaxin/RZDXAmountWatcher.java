package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.text.Editable;
import android.text.TextWatcher;

/** A changed subscription amount asks again for the ration information of the code. */
class RZDXAmountWatcher implements TextWatcher {

	final RZDXNewStockRationActivity activity;

	RZDXAmountWatcher(RZDXNewStockRationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() > 0) {
			activity.requestRation();
		}
	}
}
