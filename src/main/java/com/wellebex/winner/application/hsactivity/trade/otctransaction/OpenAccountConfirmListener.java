/*
 * Button of the missing-account warning: it closes the dialog, then calls the activity's
 * handleAccountMissing through the handler's helper.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.DialogInterface;

class OpenAccountConfirmListener implements android.content.DialogInterface.OnClickListener {
	final ContractResultHandler handler;

	OpenAccountConfirmListener(ContractResultHandler contractresulthandler) {
		handler = contractresulthandler;
	}

	public void onClick(DialogInterface dialog, int i) {
		dialog.dismiss();
		handler.helper.activity.handleAccountMissing();
	}
}
