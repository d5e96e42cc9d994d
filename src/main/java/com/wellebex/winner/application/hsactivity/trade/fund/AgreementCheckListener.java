package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CompoundButton;

import com.wellebex.stockwinner.dhzq.R;

/**
 * The "I have read" box of an agreement: ticked, the agreement may be signed (the screen's submit
 * button, or the signer dialog's sign button). On the cash product's agreement screen the box is
 * "long term", which locks the expiry date.
 */
public class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {
	private final Activity activity;
	private final FundContractSigner signer;

	public AgreementCheckListener(Activity activity) {
		this.activity = activity;
		this.signer = null;
	}

	AgreementCheckListener(FundContractSigner signer) {
		this.activity = null;
		this.signer = signer;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (signer != null) {
			if (signer.contractDialog != null) {
				signer.contractDialog.getActionButton(DialogInterface.BUTTON_POSITIVE).setEnabled(isChecked);
			}
			return;
		}
		View submit = activity.findViewById(R.id.agreement_submit);
		if (submit != null) {
			submit.setEnabled(isChecked);
			return;
		}
		View expiry = activity.findViewById(R.id.et_qixian);
		if (expiry != null) {
			expiry.setEnabled(!isChecked);
		}
	}
}
