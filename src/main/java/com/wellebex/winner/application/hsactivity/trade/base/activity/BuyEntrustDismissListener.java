/*
 * Dialog button listener that only dismisses the dialog it belongs to; it stores the buy-entrust
 * activity but never reads it.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

class BuyEntrustDismissListener implements DialogInterface.OnClickListener {
    final BuyEntrustActivity activity;

    BuyEntrustDismissListener(BuyEntrustActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
