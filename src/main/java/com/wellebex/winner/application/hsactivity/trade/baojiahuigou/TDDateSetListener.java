package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.wellebex.winner.navigation.StringUtils;

import java.util.Calendar;

/**
 * The picked date goes into the dialog's date box, written as the box's first date was.
 */
class TDDateSetListener implements DatePickerDialog.OnDateSetListener {
	final TDEntrustQueryActivity activity;

	TDDateSetListener(TDEntrustQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
		Calendar c = Calendar.getInstance();
		c.set(year, month, dayOfMonth);
		if (activity.dateEdit != null) {
			activity.dateEdit.setText(StringUtils.formatDate(c));
		}
	}
}
