/*
 * Logs a TCAgent event whenever the risk checkbox on the register screen changes, if the
 * "talkigdata_enable" setting is "1".
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.widget.CompoundButton;

import com.wellebex.winner.application.base.AppCore;
import com.tendcloud.tenddata.TCAgent;

class CashRegisterRiskCheckListener implements
		android.widget.CompoundButton.OnCheckedChangeListener {
	final CashRegisterActivity activity;


	CashRegisterRiskCheckListener(CashRegisterActivity registerActivity) {
		activity = registerActivity;
	}

	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		String str = AppCore.getInstance().getConfigManager().getValue("talkigdata_enable");
		// The same event is sent for checking and unchecking, because isChecked is not passed on.
		if (str.equals("1"))
			TCAgent.onEvent(buttonView.getContext(), "300061", "打勾风险");
	}
}
