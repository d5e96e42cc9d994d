package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the reserved amount a plain money value: digits with at most one point and two decimals;
 * a keystroke that breaks it is taken back.
 */
class PositionSetTextWatcher implements TextWatcher {
	final FundsReservePositionSetActivity activity;
	private String last = "";

	PositionSetTextWatcher(FundsReservePositionSetActivity activity) {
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
