/*
 * Any click on the watched view opens the SingleDateSearchView date picker for its begin-date
 * field.
 */
package com.wellebex.winner.trade.views;

import android.view.View;

class SingleDateClickListener implements View.OnClickListener {

	final SingleDateSearchView owner;

	SingleDateClickListener( SingleDateSearchView o) {
		owner = o;
	}

	@Override
	public void onClick(View v) {
		owner.showDatePicker(owner.beginDateView);
	}
}
