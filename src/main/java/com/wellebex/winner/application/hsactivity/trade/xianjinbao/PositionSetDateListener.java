/*
 * Fills a date field of FundsReservePositionSetActivity from the DatePickerDialog, formatted with
 * the activity's sdf: currentEditText when it is set, otherwise expiryEdit.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * The picked date fills the reserve's expiry field (yyyyMMdd).
 */
class PositionSetDateListener implements DatePickerDialog.OnDateSetListener {
	final FundsReservePositionSetActivity activity;

	PositionSetDateListener(FundsReservePositionSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
		Calendar c = Calendar.getInstance();
		// The picker's month is zero-based, as Calendar.set expects, so it is passed unchanged.
		c.set(year, month, dayOfMonth);
		(activity.currentEditText != null ? activity.currentEditText : activity.expiryEdit)
				.setText(activity.sdf.format(c.getTime()));
	}
}
