/*
 * Cancel button of the deal confirmation dialog built by DealClickListener; its only action is to
 * close the dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.DialogInterface;

class DealCancelListener implements android.content.DialogInterface.OnClickListener {
    final DealClickListener listener;

    DealCancelListener(DealClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
