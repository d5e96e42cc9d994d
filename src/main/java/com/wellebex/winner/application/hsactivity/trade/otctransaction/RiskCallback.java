package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

/**
 * The OTC checks of AbstractOtcActivity: account ready, the contract's sign status is asked; contract ready, the
 * risk match is asked; risk matched, the product's risk book is read first when it has one
 * (request 1, whose agreement comes back as result 100), else the order goes on. TransRiskCallback runs the same
 * checks for AbstractOtcTransActivity.
 */
class RiskCallback implements OtcFlowCallback {
	final AbstractOtcActivity activity;

	RiskCallback(AbstractOtcActivity activity) {
		this.activity = activity;
	}

	Activity screen() {
		return activity;
	}

	RiskChecker checker() {
		return activity.riskChecker;
	}

	String riskUrl() {
		return activity.subRiskUrl;
	}

	void goOn() {
		activity.onRiskRead();
	}

	@Override
	public void onAccountReady() {
		checker().checkSignStatus();
	}

	@Override
	public void onContractReady() {
		checker().checkRisk();
	}

	@Override
	public void onRiskChecked() {
		if (!TextUtils.isEmpty(riskUrl())) {
			Intent intent = new Intent(screen(), OtcRiskbookActivity.class);
			intent.putExtra("key_url", riskUrl());
			screen().startActivityForResult(intent, 1);
		} else {
			goOn();
		}
	}
}
