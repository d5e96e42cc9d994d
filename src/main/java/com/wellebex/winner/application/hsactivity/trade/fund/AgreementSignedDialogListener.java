package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

/**
 * OK on "约定书已签署": there is nothing to sign here, so the screen closes.
 */
class AgreementSignedDialogListener implements DialogInterface.OnClickListener {
	final FundEtcContractAgreementSignActivity activity;

	AgreementSignedDialogListener(FundEtcContractAgreementSignActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}
}
