package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

/**
 * "同意" on the contract intro dialog: the contracts are agreed, so the order goes on.
 */
class ContractAgreeClickListener implements DialogInterface.OnClickListener {
	final FundContractSigner signer;

	ContractAgreeClickListener(FundContractSigner signer) {
		this.signer = signer;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		signer.signRequired = false;
		if (signer.callback != null) {
			signer.callback.onProceed();
		}
	}
}
