package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.CompoundButton;

/**
 * A contract's "agree" box: the intro dialog's "同意" is enabled only while every box is ticked.
 */
class ContractCheckListener implements CompoundButton.OnCheckedChangeListener {
	final FundContractSigner signer;

	ContractCheckListener(FundContractSigner signer) {
		this.signer = signer;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (signer.introDialog == null) {
			return;
		}
		boolean all = true;
		if (signer.checkBoxes != null) {
			for (CheckBox box : signer.checkBoxes) {
				if (!box.isChecked()) {
					all = false;
					break;
				}
			}
		}
		signer.introDialog.getActionButton(DialogInterface.BUTTON_POSITIVE).setEnabled(all);
	}
}
