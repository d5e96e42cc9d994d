package com.wellebex.winner.application.hsactivity.trade.futures;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * A date picked in the dialog becomes the bill's date (yyyyMMdd): the text shows the day, or its
 * month in month mode, and the tag keeps the full date.
 */
class BillDateSetListener implements DatePickerDialog.OnDateSetListener {

	final BillActivity activity;

	BillDateSetListener(BillActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		activity.currentDate = String.format("%04d%02d%02d", year, monthOfYear + 1, dayOfMonth);
		activity.dateEditText.setTag(activity.currentDate);
		activity.dateEditText.setText(activity.dayRadio.isChecked() ? activity.currentDate
				: activity.currentDate.substring(0, 6));
		activity.confirmButton.setEnabled(false);
	}
}
