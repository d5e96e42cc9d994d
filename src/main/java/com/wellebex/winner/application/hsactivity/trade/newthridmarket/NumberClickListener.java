package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.view.View;

import com.wellebex.stockwinner.dhzq.R;

/**
 * The NEEQ order form's number buttons (a step of 1000 shares, never below 0), its submit (the
 * order is checked and confirmed) and its reset.
 */
class NumberClickListener implements View.OnClickListener {
	static final int NUMBER_STEP = 1000;
	final NewthridmarketEntrustBaseActivity activity;

	NumberClickListener(NewthridmarketEntrustBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.submit_button) {
			activity.confirmEntrust();
		} else if (id == R.id.reset) {
			activity.resetForm();
		} else if (id == R.id.numberadd_bt || id == R.id.numberreduce_bt) {
			long number = 0;
			String text = activity.getNumberText();
			if (text != null && text.length() > 0) {
				try {
					number = Long.parseLong(text);
				} catch (NumberFormatException e) {
					number = 0;
				}
			}
			number += id == R.id.numberadd_bt ? NUMBER_STEP : -NUMBER_STEP;
			activity.numberEdit.setText(String.valueOf(Math.max(number, 0)));
		}
	}
}
