/*
 * Confirm button of the deal dialog: it submits the deal through the activity reached via the
 * owning DealClickListener, then closes the dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.DialogInterface;

class DealConfirmListener implements android.content.DialogInterface.OnClickListener {
    final DealClickListener listener;

    DealConfirmListener(DealClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.activity.submitDeal();
        dialog.dismiss();
    }
}
