/*
 * Confirm button of the price-sell dialog: it calls submitEntrust on the activity reached through
 * PriceClickListener, then closes the dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.DialogInterface;

class PriceSubmitListener implements android.content.DialogInterface.OnClickListener {
    final PriceClickListener listener;

    PriceSubmitListener(PriceClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.activity.submitEntrust();
        dialog.dismiss();
    }
}
