/*
 * Routes clicks on the begin-date or end-date control of a TradeDateSearchView to its
 * showDatePicker with the matching text field; any other view id is ignored.
 */
package com.wellebex.winner.trade.views;

import android.view.View;

import com.wellebex.stockwinner.dhzq.R;

class DateClickListener implements View.OnClickListener{
	final TradeDateSearchView owner;

	DateClickListener(TradeDateSearchView o) {
		owner = o;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.begin_date)
			owner.showDatePicker(owner.beginDateView);
		else if (v.getId() == R.id.end_date) {
			owner.showDatePicker(owner.endDateView);
		}
	}
}
