/*
 * Spinner listener for the out account: it moves the activity's shared accountInfo cursor to the
 * chosen row and redraws the account view with the flag true. It then records the row as
 * outAccountIndex, which the transfer click and confirm steps compare and reuse.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.view.View;
import android.widget.AdapterView;

class MasterAccountSelectListener implements AdapterView.OnItemSelectedListener {

	final MultiBankMasterSlaveActivity activity;

	MasterAccountSelectListener(MultiBankMasterSlaveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		activity.accountInfo.setIndex(position);
		activity.updateAccountView(activity.accountInfo, true);
		activity.outAccountIndex = position;
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}

}
