package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

/**
 * "签署协议" on the electronic agreement dialog: the agreement is accepted and the contract is
 * signed.
 */
class AgreementSignClickListener implements DialogInterface.OnClickListener {
	final FundContractSigner signer;

	AgreementSignClickListener(FundContractSigner signer) {
		this.signer = signer;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		signer.signContract();
	}
}
