/*
 * Negative-button handler for the risk warning dialog shown by FundContractSigner; it only
 * dismisses the dialog, so the signing flow stops there.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

class ContractDialogCancelListener implements DialogInterface.OnClickListener {

	private final FundContractSigner signer;

	/**
	 * @param fundContractSigner 基金合同签名
	 */
	ContractDialogCancelListener(FundContractSigner fundContractSigner) {
		this.signer = fundContractSigner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
