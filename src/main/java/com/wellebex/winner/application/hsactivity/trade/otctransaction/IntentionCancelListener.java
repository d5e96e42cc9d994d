/*
 * Cancel button of the intention-sell confirmation dialog; its only action is to close the dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.DialogInterface;

class IntentionCancelListener implements android.content.DialogInterface.OnClickListener {
    final IntentionClickListener listener;

    IntentionCancelListener(IntentionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
