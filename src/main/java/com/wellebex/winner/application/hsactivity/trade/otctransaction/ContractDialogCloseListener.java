/*
 * Closes the shared static warning dialog when its close image is tapped; the dismissal then fires
 * ContractDismissListener.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.view.View;

class ContractDialogCloseListener implements android.view.View.OnClickListener {
	final OtcContractHelper helper;

	ContractDialogCloseListener(OtcContractHelper contracthelper) {
		helper = contracthelper;
	}

	public void onClick(View v) {
		OtcContractHelper.contractDialog.dismiss();
	}
}
