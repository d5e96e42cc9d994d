/*
 * Radio-group checked-change listener that keeps a reference to the BillActivity it was built for.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.widget.RadioGroup;

class BillActivityRadioListener implements RadioGroup.OnCheckedChangeListener {

	final BillActivity activity;

	BillActivityRadioListener(BillActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
	}
}
