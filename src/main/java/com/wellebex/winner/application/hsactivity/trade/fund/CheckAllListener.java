/*
 * Enables the positive button of the activity's description dialog only when every agreement
 * checkbox is checked, and re-evaluates this on each checked-state change it receives.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.widget.CheckBox;
import android.widget.CompoundButton;

class CheckAllListener implements CompoundButton.OnCheckedChangeListener {
	
	final FundEtcContractSignActivity activity;
	
	CheckAllListener(FundEtcContractSignActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// A missing or empty checkbox list returns early and leaves the button in whatever state
		// it already had.
		if (activity.agreeCheckBoxes == null || activity.agreeCheckBoxes.size() == 0) return;
		
		boolean all = true;
		for (CheckBox cb : activity.agreeCheckBoxes) {
			if (!cb.isChecked()) {
				all = false;
				break;
			}
		}
		activity.descDialog.getActionButton(AlertDialog.BUTTON_POSITIVE).setEnabled(all);
	}
	
}
