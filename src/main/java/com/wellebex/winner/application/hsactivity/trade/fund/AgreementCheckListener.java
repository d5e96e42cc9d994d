package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;
import android.widget.CompoundButton;

/**
 * The "I have read" box of the electronic agreement: ticked, the agreement may be signed (the
 * agreement screen's submit button, or the sign button of the signer's agreement dialog).
 */
class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {
	private final FundEtcContractAgreementSignActivity activity;
	private final FundContractSigner signer;

	AgreementCheckListener(FundEtcContractAgreementSignActivity activity) {
		this.activity = activity;
		this.signer = null;
	}

	AgreementCheckListener(FundContractSigner signer) {
		this.activity = null;
		this.signer = signer;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (activity != null) {
			activity.submitButton.setEnabled(isChecked);
		} else if (signer.contractDialog != null) {
			signer.contractDialog.getActionButton(DialogInterface.BUTTON_POSITIVE).setEnabled(isChecked);
		}
	}
}
