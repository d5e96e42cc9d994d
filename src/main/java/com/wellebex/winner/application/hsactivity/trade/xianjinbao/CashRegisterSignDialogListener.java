/*
 * Dialog button handler that moves the user from the register screen to the electronic signature
 * agreement screen "1-21-15-8". It passes that id, a title and a finish flag as extras, then
 * dismisses the dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.navigation.TradeNavigator;

class CashRegisterSignDialogListener implements android.content.DialogInterface.OnClickListener {
	final CashRegisterActivity activity;


	CashRegisterSignDialogListener(CashRegisterActivity registerActivity) {
		activity = registerActivity;
	}

	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.putExtra("next_activity_id", "1-21-15-8");
		intent.putExtra("title", "电子签名约定书");
		intent.putExtra("finish", true);
		TradeNavigator.switchActivity(activity, "1-21-15-8",
				intent);
		dialog.dismiss();
	}
}
