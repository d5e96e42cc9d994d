/*
 * Ties the submit button's enabled state to the agreement checkbox, but only once activity.loaded
 * is true. Changes to the checkbox before then leave the button as it was.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.widget.CompoundButton;

class RiskbookCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final OtcRiskbookActivity activity;

	RiskbookCheckedListener(OtcRiskbookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		if (!activity.loaded) {
			return;
		}
		activity.submitButton.setEnabled(isChecked);
	}
}
