/*
 * Dialog button handler that closes the dialog, then submits through the activity held by the
 * risk-check task that created it.
 */
package com.wellebex.winner.trade.bus.fixedinvest.activity;

import android.content.DialogInterface;

class ContinueAddListener implements DialogInterface.OnClickListener {
    final RiskCheckTask owner;

    ContinueAddListener(RiskCheckTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.activity.doSubmit();
    }
}
