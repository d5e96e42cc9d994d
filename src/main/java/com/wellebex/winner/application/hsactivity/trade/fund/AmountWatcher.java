package com.wellebex.winner.application.hsactivity.trade.fund;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the conversion share a plain decimal: digits with at most one point and two decimals; a
 * keystroke that breaks it is taken back.
 */
class AmountWatcher implements TextWatcher {
	private final FundPanHouZhuanHuanActivity activity;
	private String last = "";

	AmountWatcher(FundPanHouZhuanHuanActivity activity) {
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
			String previous = last;
			activity.amountEdit.setText(previous);
			activity.amountEdit.setSelection(previous.length());
		}
	}
}
