/*
 * Dialog button handler tied to TranOTCDealActivity whose only action is to close the clicked
 * dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.DialogInterface;

class DealDismissListener implements android.content.DialogInterface.OnClickListener {
    final TranOTCDealActivity activity;

    DealDismissListener(TranOTCDealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
