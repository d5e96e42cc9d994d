/*
 * Date-picker callback for TradeDateSearchView. It writes the picked date, then restores the
 * field's previous text and shows a toast if the range becomes invalid.
 */
package com.wellebex.winner.trade.views;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.wellebex.winner.cache.url.UrlConstants;
import com.wellebex.winner.navigation.StringUtils;

class TradeDateSetListener implements DatePickerDialog.OnDateSetListener {
	final TradeDateSearchView owner;
	final TextView dateField;
	boolean ignoreNext;

	TradeDateSetListener(TradeDateSearchView o, TextView view) {
		this.owner = o;
		this.dateField = view;
		this.ignoreNext = false;
	}

	// 选择时间后执行如下：
	@Override
	public void onDateSet(DatePicker dp, int year, int monthOfYear,
			int dayOfMonth) {
		// Only every other call on this instance acts; the skipped call just clears the flag.
		if (this.ignoreNext) {
			this.ignoreNext = false;
			return;
		}
		this.ignoreNext = true;
		// Saved before writing, so a picked date that makes end fall before begin can be undone.
		String preState = this.dateField.getText().toString();
		this.dateField.setText(StringUtils.formatDate(year, monthOfYear,
				dayOfMonth));
		if (!this.owner.isRangeValid()) {
			StringUtils.showToast(UrlConstants.timeErrorMessage);
			this.dateField.setText(preState);
		}
	}
}
