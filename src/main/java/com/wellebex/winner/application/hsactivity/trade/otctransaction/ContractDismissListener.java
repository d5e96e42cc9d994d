/*
 * Re-enables the helper's confirm button whenever the warning dialog closes, whatever closed it,
 * by way of a posted SetEnabledRunnable.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.DialogInterface;

class ContractDismissListener implements android.content.DialogInterface.OnDismissListener {
    final OtcContractHelper helper;

    ContractDismissListener(OtcContractHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        helper.setConfirmEnabled(true);
    }
}
