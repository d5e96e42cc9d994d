/*
 * Checks a transfer when the button is clicked and opens the confirmation dialog with the typed
 * amount only if every check passes. Each failed check sets WaringDialogMessage and shows the
 * result dialog instead. The checks run in order: same account, empty amount,
 * StringUtils.isInvalidAmount, then the minimum-amount test.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.text.TextUtils;
import android.view.View;

import com.wellebex.winner.navigation.StringUtils;

class TransferClickListener implements View.OnClickListener {

	final MultiBankMasterSlaveActivity activity;

	TransferClickListener(MultiBankMasterSlaveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Spinner positions are compared, so picking the same row on both sides is rejected before
		// the amount is even read.
		if (activity.inAccountIndex == activity.outAccountIndex) {
			activity.WaringDialogMessage = "转账账户不能是同一个";
			activity.showResultDialog();
		} else {
			String amount = activity.amountInput.getText().toString();
			if (TextUtils.isEmpty(amount)) {
				activity.WaringDialogMessage = "转账金额不能为空";
				activity.showResultDialog();
			} else if (StringUtils.isInvalidAmount(amount)) {
				activity.WaringDialogMessage = "转账金额非法";
				activity.showResultDialog();
			} else {
				try {
					// An amount with a dot is tested as a double: "0.005" gives 0.005 < 0.01 and
					// is rejected, while "0.01" passes.
					if (amount.indexOf(".") != -1) {
						if (Double.valueOf(Double.parseDouble(amount)) < 0.01) {
							activity.WaringDialogMessage = "转账金额不能小于0.01元";
							activity.showResultDialog();
							return;
						}
					} else {
						// Without a dot the amount is parsed as a whole number: "0" is rejected
						// and "12" passes. A value beyond the long range, such as twenty nines,
						// throws NumberFormatException and lands in the catch below.
						long largeLong = Long.parseLong(amount);
						if (largeLong == 0) {
							activity.WaringDialogMessage = "转账金额不能小于0.01元";
							activity.showResultDialog();
							return;
						}
					}
				} catch (NumberFormatException e) {
					e.printStackTrace();
					activity.WaringDialogMessage = "转账金额不正确！";
					activity.showResultDialog();
					return;
				}

				activity.showConfirmDialog(amount);
			}
		}
	}
}
