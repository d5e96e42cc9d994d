/*
 * Dialog button handler tied to TranOTCIntentionActivity whose only action is to close the clicked
 * dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.DialogInterface;

class IntentionConfirmListener implements android.content.DialogInterface.OnClickListener {
    final TranOTCIntentionActivity activity;

    IntentionConfirmListener(TranOTCIntentionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
