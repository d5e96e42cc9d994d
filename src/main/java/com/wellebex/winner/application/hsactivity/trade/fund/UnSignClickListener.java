/*
 * Stores the clicked row's Integer tag as the activity's selected index, points the shared dataset
 * cursor at that row, then shows the unsign dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.view.View;

class UnSignClickListener implements View.OnClickListener {
	
	final FundEtcContractUnSignActivity activity;
	
	UnSignClickListener(FundEtcContractUnSignActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.selectedIndex = (Integer) v.getTag();
		activity.tradeDataset.setIndex(activity.selectedIndex);
		activity.showUnsignDialog();
	}
	
}
