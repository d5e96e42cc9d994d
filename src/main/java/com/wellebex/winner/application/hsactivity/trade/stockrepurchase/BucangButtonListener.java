package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;

/**
 * A contract row's 补仓 button (its row view is the button's tag): the supplement page of that
 * contract.
 */
class BucangButtonListener implements View.OnClickListener {
	final RepurchaseBucangActivity activity;

	BucangButtonListener(RepurchaseBucangActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!(v.getTag() instanceof DataSetTableView)) {
			return;
		}
		Intent intent = new Intent(activity, RepurchaseBuCangEntrustPage.class);
		intent.putExtra("contract_id", ((DataSetTableView) v.getTag()).getDataSet().getString("contract_id"));
		activity.startActivity(intent);
	}
}
