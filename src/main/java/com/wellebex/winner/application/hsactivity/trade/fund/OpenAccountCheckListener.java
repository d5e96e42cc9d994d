/*
 * Links the positive action button of an ActionDialog to a check box, so the dialog can be
 * confirmed only while the box is ticked.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;
import android.widget.CompoundButton;

import com.wellebex.winner.application.hsactivity.base.items.ActionDialog;

/**
 * The open-account document's "read" box enables the dialog's confirm button.
 */
class OpenAccountCheckListener implements CompoundButton.OnCheckedChangeListener {
	final FundContractSigner signer;
	final ActionDialog dialog;

	OpenAccountCheckListener(FundContractSigner signer, ActionDialog dialog) {
		this.signer = signer;
		this.dialog = dialog;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The box's state is copied on every change, so unticking after ticking disables confirm
		// again.
		dialog.getActionButton(DialogInterface.BUTTON_POSITIVE).setEnabled(isChecked);
	}
}
