package com.wellebex.winner.application.hsactivity.trade.futures;

import android.widget.CompoundButton;

/**
 * Day or month mode: the date field shows the whole date for a day, its first six characters
 * (yyyyMM) for a month.
 */
class BillDayCheckedListener implements CompoundButton.OnCheckedChangeListener {

	final BillActivity activity;

	BillDayCheckedListener(BillActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		String date = activity.currentDate;
		activity.dateEditText.setText(isChecked ? date : date.substring(0, 6));
		activity.confirmButton.setEnabled(false);
	}
}
