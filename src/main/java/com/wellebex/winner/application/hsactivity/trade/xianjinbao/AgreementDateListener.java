/*
 * Fills a date field of AgreementStatusActivity from the DatePickerDialog, formatted with the
 * activity's dateFormat: dateEditText when it is set, otherwise expiryDateEdit.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * The picked date fills the agreement's expiry field (yyyyMMdd).
 */
class AgreementDateListener implements DatePickerDialog.OnDateSetListener {
	final AgreementStatusActivity activity;

	AgreementDateListener(AgreementStatusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
		Calendar c = Calendar.getInstance();
		// The picker's month is zero-based, as Calendar.set expects, so it is passed unchanged.
		c.set(year, month, dayOfMonth);
		(activity.dateEditText != null ? activity.dateEditText : activity.expiryDateEdit)
				.setText(activity.dateFormat.format(c.getTime()));
	}
}
