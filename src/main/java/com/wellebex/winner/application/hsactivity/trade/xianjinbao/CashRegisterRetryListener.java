/*
 * Dialog button handler that runs the register activity's doRegister again, whichever button index
 * was pressed.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.DialogInterface;

class CashRegisterRetryListener implements android.content.DialogInterface.OnClickListener {
	final CashRegisterActivity activity;


	CashRegisterRetryListener(CashRegisterActivity registerActivity) {
		activity = registerActivity;
	}

	public void onClick(DialogInterface dialog,
			int which) {
		activity.doRegister();
	}
}
