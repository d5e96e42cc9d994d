/*
 * Spinner listener for the in account: it moves the shared accountInfo cursor to the chosen row
 * and redraws the account view with the flag false. It then records the row as inAccountIndex,
 * which TransferConfirmListener later uses to read the in account code.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.view.View;
import android.widget.AdapterView;

class SlaveAccountSelectListener implements AdapterView.OnItemSelectedListener {

	final MultiBankMasterSlaveActivity activity;

	SlaveAccountSelectListener(MultiBankMasterSlaveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		activity.accountInfo.setIndex(position);
		activity.updateAccountView(activity.accountInfo, false);
		activity.inAccountIndex = position;

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

}
