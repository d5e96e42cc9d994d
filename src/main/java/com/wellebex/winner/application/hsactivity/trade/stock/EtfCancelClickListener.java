package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

/**
 * The ETF order is not confirmed: the dialog closes and nothing is sent.
 */
class EtfCancelClickListener implements DialogInterface.OnClickListener {
    final ETFPurchaseRedemptActivity activity;

    EtfCancelClickListener(ETFPurchaseRedemptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
