/*
 * Spinner listener for the in side of a transfer: it takes the picked item from
 * inMoneyTypeAdapter, passes it through StringUtils.toMoneyType, and stores the result as a string
 * in inAccountNo.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.navigation.StringUtils;

class SlaveAccountCodeListener implements AdapterView.OnItemSelectedListener {

	final MultiBankMasterSlaveActivity activity;

	SlaveAccountCodeListener(MultiBankMasterSlaveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		activity.inAccountNo = String.valueOf(StringUtils
				.toMoneyType(activity.inMoneyTypeAdapter.getItem(position)));
	}

	/**
	 * Clearing the selection leaves inAccountNo at its last value.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

}
