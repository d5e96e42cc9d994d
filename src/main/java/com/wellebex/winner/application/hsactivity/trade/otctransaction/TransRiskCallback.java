package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.app.Activity;

/**
 * RiskCallback's checks for AbstractOtcTransActivity: risk matched and its book read, the order is confirmed.
 */
class TransRiskCallback extends RiskCallback {
	final AbstractOtcTransActivity transActivity;

	TransRiskCallback(AbstractOtcTransActivity activity) {
		super(null);
		this.transActivity = activity;
	}

	@Override
	Activity screen() {
		return transActivity;
	}

	@Override
	RiskChecker checker() {
		return transActivity.riskChecker;
	}

	@Override
	String riskUrl() {
		return transActivity.subRiskUrl;
	}

	@Override
	void goOn() {
		transActivity.confirmSubmit();
	}
}
