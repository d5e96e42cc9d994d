/*
 * Spinner listener for the out side of a transfer: it takes the picked item from
 * outMoneyTypeAdapter, passes it through StringUtils.toMoneyType, and stores the result as a
 * string in outAccountNo, which TransferConfirmListener later sends.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.navigation.StringUtils;

class MasterAccountCodeListener implements AdapterView.OnItemSelectedListener {

	final MultiBankMasterSlaveActivity activity;

	MasterAccountCodeListener(MultiBankMasterSlaveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		activity.outAccountNo = String.valueOf(StringUtils
				.toMoneyType(activity.outMoneyTypeAdapter.getItem(position)));
	}

	/**
	 * Clearing the selection leaves outAccountNo at its last value.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

}
