/*
 * Logs a TCAgent event each time the register screen's amount field gains or loses focus, when the
 * "talkigdata_enable" setting is "1". The focus direction is not checked.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.view.View;

import com.wellebex.winner.application.base.AppCore;
import com.tendcloud.tenddata.TCAgent;

class CashRegisterAmountFocusListener implements View.OnFocusChangeListener {
	final CashRegisterActivity activity;


	CashRegisterAmountFocusListener(CashRegisterActivity registerActivity) {
		activity = registerActivity;
	}

	public void onFocusChange(View v, boolean hasFocus) {
		String str = AppCore.getInstance().getConfigManager().getValue("talkigdata_enable");
		if (str.equals("1"))
			TCAgent.onEvent(v.getContext(), "300059", "保留金额");
	}
}
