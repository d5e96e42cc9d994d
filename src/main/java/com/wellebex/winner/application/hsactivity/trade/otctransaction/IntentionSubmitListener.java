/*
 * Confirm button of the intention-sell dialog: it calls submitEntrust on the activity reached
 * through IntentionClickListener, then closes the dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.DialogInterface;

class IntentionSubmitListener implements android.content.DialogInterface.OnClickListener {
    final IntentionClickListener listener;

    IntentionSubmitListener(IntentionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.activity.submitEntrust();
        dialog.dismiss();
    }
}
