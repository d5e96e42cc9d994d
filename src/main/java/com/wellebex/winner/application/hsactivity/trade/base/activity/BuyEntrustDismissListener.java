package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

/**
 * Only closes the dialog, whichever button was pressed.
 */
class BuyEntrustDismissListener implements DialogInterface.OnClickListener {
    final BuyEntrustActivity activity;

    BuyEntrustDismissListener(BuyEntrustActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
