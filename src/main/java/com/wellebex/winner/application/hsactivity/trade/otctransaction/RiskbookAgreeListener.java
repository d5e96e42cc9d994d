/*
 * Agree button of the risk-disclosure page. It returns result code 100 with riskReadResult set to
 * "1" and closes the page, so a screen that opened it for a result can see the acceptance.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.Intent;
import android.view.View;

class RiskbookAgreeListener implements View.OnClickListener {
	final OtcRiskbookActivity activity;

	RiskbookAgreeListener(OtcRiskbookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View pramAnonymousView) {
		Intent intent = new Intent();
		intent.putExtra("riskReadResult", "1");
		activity.setResult(100, intent);
		activity.finish();
	}
}
