/*
 * Closes the dialog it is attached to on any button click; the stored buy entrust activity plays
 * no part in the click.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

// Dismiss listener for BuyEntrustActivity
class BuyEntrustDismissListener2 implements DialogInterface.OnClickListener {
    final BuyEntrustActivity activity;

    BuyEntrustDismissListener2(BuyEntrustActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
