package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.Intent;
import android.text.TextUtils;

/**
 * The OTC checks of AbstractOtcTransActivity: account ready, the contract's sign status is asked; contract ready, the
 * risk match is asked; risk matched, the product's risk book is read first when it has one
 * (request 1, whose agreement comes back as result 100), else the order goes on.
 */
class TransRiskCallback implements OtcFlowCallback {
	final AbstractOtcTransActivity activity;

	TransRiskCallback(AbstractOtcTransActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAccountReady() {
		activity.riskChecker.checkSignStatus();
	}

	@Override
	public void onContractReady() {
		activity.riskChecker.checkRisk();
	}

	@Override
	public void onRiskChecked() {
		if (!TextUtils.isEmpty(activity.subRiskUrl)) {
			Intent intent = new Intent(activity, OtcRiskbookActivity.class);
			intent.putExtra("key_url", activity.subRiskUrl);
			activity.startActivityForResult(intent, 1);
		} else {
			activity.confirmSubmit();
		}
	}
}
