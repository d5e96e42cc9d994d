/*
 * Forwards a tap on the warning dialog's OK button to the listener given to showWarningDialog, as
 * a DialogInterface click with which = -1 (BUTTON_POSITIVE).
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.DialogInterface;
import android.view.View;

class ContractDialogOkListener implements android.view.View.OnClickListener {
	final DialogInterface.OnClickListener listener;
	final OtcContractHelper helper;

	ContractDialogOkListener(OtcContractHelper contracthelper, DialogInterface.OnClickListener onclicklistener) {
		helper = contracthelper;
		listener = onclicklistener;
	}

	public void onClick(View v) {
		// Nothing happens if the dialog is null or already hidden, or if no listener was given.
		if (OtcContractHelper.contractDialog != null && OtcContractHelper.contractDialog.isShowing() && listener != null)
			listener.onClick(OtcContractHelper.contractDialog, -1);
	}
}
