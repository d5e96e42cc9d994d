/*
 * Dialog button handler that moves the user from the register screen to the risk assessment screen
 * "1-21-4-27-1". It passes that id, a title and a finish flag as extras.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.navigation.TradeNavigator;

class CashRegisterRiskDialogListener implements android.content.DialogInterface.OnClickListener {
	final CashRegisterActivity activity;


	CashRegisterRiskDialogListener(CashRegisterActivity registerActivity) {
		activity = registerActivity;
	}

	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.putExtra("next_activity_id", "1-21-4-27-1");
		intent.putExtra("title", "风险评测");
		intent.putExtra("finish", true);
		TradeNavigator.switchActivity(activity, "1-21-4-27-1",
				intent);
		// The dialog is dismissed only after the switch has been requested.
		dialog.dismiss();
	}
}
