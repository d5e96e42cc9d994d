package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.view.View;
import android.widget.AdapterView;

/**
 * Repayment type: 0 automatic (no contract, the contract spinner is disabled), 1 specified (the
 * contracts are queried and fill the spinner).
 */
class RepaymentTypeSelectedListener implements AdapterView.OnItemSelectedListener {

	final XianJinHaiKuanActivity activity;

	RepaymentTypeSelectedListener(XianJinHaiKuanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		if (position == 1) {
			activity.queryRepaymentInfo("0");
		} else {
			activity.contract_no_sp.setEnabled(false);
			activity.contract_no = null;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
