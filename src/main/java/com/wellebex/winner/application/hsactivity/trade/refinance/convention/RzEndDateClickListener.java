/*
 * Writes the end date of a ConventionRzActivity form from a date dialog shown on each tap; the
 * activity is the dialog's context and receives the picked text through setFieldText.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import com.wellebex.winner.application.hsactivity.trade.base.model.TradeDateConstants;

import java.util.Calendar;

/** The end date field: a tap opens the date dialog, the picked date (yyyyMMdd) fills the field. */
class RzEndDateClickListener implements View.OnClickListener {

	final ConventionRzActivity activity;

	RzEndDateClickListener(ConventionRzActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A fresh Calendar is read on each tap, so the dialog opens on today and not on the
		// field's current text.
		Calendar c = Calendar.getInstance();
		new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int month, int day) {
				// month + 1 converts the picker's 0-based month, so month 0 and day 31 end the
				// text in 0131, always eight digits long.
				activity.setFieldText(TradeDateConstants.end_date, String.format("%04d%02d%02d", year, month + 1, day));
			}
		}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
	}
}
