/*
 * Button of the unsigned-contract warning: it closes the warning, then opens the contract dialog
 * through the handler's helper.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.DialogInterface;

class SignContractListener implements android.content.DialogInterface.OnClickListener {
	final ContractResultHandler handler;

	SignContractListener(ContractResultHandler contractresulthandler) {
		handler = contractresulthandler;
	}

	public void onClick(DialogInterface dialog, int i) {
		dialog.dismiss();
		handler.helper.showContractDialog();
	}
}
