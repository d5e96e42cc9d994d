/*
 * Date-picker callback for SingleDateSearchView. It writes the picked date into its field and
 * passes the same formatted text to the owner's picker, if one is set.
 */
package com.wellebex.winner.trade.views;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.wellebex.winner.navigation.StringUtils;

class SingleDateSetListener implements DatePickerDialog.OnDateSetListener {
	final SingleDateSearchView owner;
	final TextView dateField;
	boolean ignoreNext;

	SingleDateSetListener(SingleDateSearchView o, TextView view) {
		this.owner = o;
		this.dateField = view;
		this.ignoreNext = false;
	}

	// 选择时间后执行如下：
	@Override
	public void onDateSet(DatePicker dp, int year, int monthOfYear,
			int dayOfMonth) {
		// ignoreNext makes this instance act on every other call: the first call applies the date
		// and sets the flag, and the next one only clears it.
		if (this.ignoreNext) {
			this.ignoreNext = false;
			return;
		}
		this.ignoreNext = true;
		this.dateField.setText(StringUtils.formatDate(year, monthOfYear,
				dayOfMonth));
		if (this.owner.picker != null)
			this.owner.picker.onValue(StringUtils.formatDate(year,
					monthOfYear, dayOfMonth));
	}
}
