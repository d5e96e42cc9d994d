package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the order price a plain price: digits with at most one point and two decimals; a
 * keystroke that breaks it is taken back.
 */
class PriceTextWatcher implements TextWatcher {
	final NewthridmarketEntrustBaseActivity activity;
	private String last = "";

	PriceTextWatcher(NewthridmarketEntrustBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		last = s.toString();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		String text = s.toString();
		if (text.length() > 0 && !text.matches("\\d*(\\.\\d{0,2})?")) {
			s.replace(0, s.length(), last);
		}
	}
}
