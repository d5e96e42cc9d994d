/*
 * Dismisses the prompt before navigating, then opens menu item 1-21-5-16 through the trade
 * navigator, using the context given at construction rather than the stored activity.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.Context;
import android.content.DialogInterface;

import com.wellebex.winner.navigation.TradeNavigator;

/**
 * "是" on the risk test prompt opens the fund risk test (menu 1-21-5-16).
 */
class RiskTestListener implements DialogInterface.OnClickListener {
	final Context context;
	final AbstractFundActivity activity;

	RiskTestListener(Context context, AbstractFundActivity activity) {
		this.context = context;
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		TradeNavigator.navigate(context, "1-21-5-16");
	}
}
