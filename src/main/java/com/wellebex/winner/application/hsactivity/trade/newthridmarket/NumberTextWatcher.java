package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the order number whole shares: a keystroke that is not a digit is taken back.
 */
class NumberTextWatcher implements TextWatcher {
	final NewthridmarketEntrustBaseActivity activity;
	private final String pattern;
	private String last = "";

	NumberTextWatcher(NewthridmarketEntrustBaseActivity activity) {
		this(activity, "\\d*");
	}

	/**
	 * For another field: the pattern its whole text keeps to.
	 */
	NumberTextWatcher(NewthridmarketEntrustBaseActivity activity, String pattern) {
		this.activity = activity;
		this.pattern = pattern;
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
		if (text.length() > 0 && !text.matches(pattern)) {
			s.replace(0, s.length(), last);
		}
	}
}
