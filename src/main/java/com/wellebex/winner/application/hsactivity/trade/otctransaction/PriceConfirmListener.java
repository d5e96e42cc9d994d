/*
 * Dialog button handler tied to TranOTCPriceAcitvity whose only action is to close the clicked
 * dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.DialogInterface;

class PriceConfirmListener implements android.content.DialogInterface.OnClickListener {
    final TranOTCPriceAcitvity activity;

    PriceConfirmListener(TranOTCPriceAcitvity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
