/*
 * Positive-button handler for the risk warning dialog. It dismisses the dialog, then submits the
 * risk-sign request when signRequired is set, or otherwise lets the callback proceed.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

class ContractSignConfirmListener implements DialogInterface.OnClickListener {

	private final FundContractSigner signer;

	/**
	 * @param fundContractSigner 基金合同签名
	 */
	ContractSignConfirmListener(FundContractSigner fundContractSigner) {
		this.signer = fundContractSigner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (signer.signRequired)
			signer.submitRiskSign();
		else if (signer.callback != null)
			signer.callback.onProceed();
	}
}
