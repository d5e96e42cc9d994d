package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.widget.CompoundButton;

/**
 * "全部购回": the whole entrust balance is bought back, so the amount is filled with it and locked;
 * unticked, the amount is typed again.
 */
class AllPurchaseCheckListener implements CompoundButton.OnCheckedChangeListener {
	final BjhgEarlyPurchaseActivity activity;

	AllPurchaseCheckListener(BjhgEarlyPurchaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.purchaseMoneyInput.setText(activity.rowData.getString("entrust_balance"));
			activity.purchaseMoneyInput.setEnabled(false);
		} else {
			activity.purchaseMoneyInput.setEnabled(true);
			activity.purchaseMoneyInput.setText("");
		}
	}
}
