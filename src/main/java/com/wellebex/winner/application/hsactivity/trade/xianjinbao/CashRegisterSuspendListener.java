/*
 * Logs which entry of the register screen's open-or-suspend spinner was chosen, as TCAgent event
 * "300060", when the "talkigdata_enable" setting is "1". It changes no activity state.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.base.AppCore;
import com.tendcloud.tenddata.TCAgent;

class CashRegisterSuspendListener implements
		AdapterView.OnItemSelectedListener {
	final CashRegisterActivity activity;


	CashRegisterSuspendListener(CashRegisterActivity registerActivity) {
		activity = registerActivity;
	}

	public void onItemSelected(AdapterView<?> parent, View selView,
			int position, long id) {
		String str = AppCore.getInstance().getConfigManager().getValue("talkigdata_enable");
		// Position 0 is logged with the normal-open label and every other position as suspended,
		// so any entry added after the first would also be logged as suspended.
		if (str.equals("1"))
			if (position == 0)
				TCAgent.onEvent(selView.getContext(), "300060",
						"正常开放");
			else
				TCAgent
						.onEvent(selView.getContext(), "300060", "暂停");
	}

	public void onNothingSelected(AdapterView<?> parent) {
	}
}
