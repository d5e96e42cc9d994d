/*
 * Runs when the split confirmation's button is pressed. The progress dialog is shown first, then
 * FundSplitActivity.submitSplit sends the split.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

/**
 * The split is confirmed: it is sent.
 */
class ConfirmSplitListener implements DialogInterface.OnClickListener {
    final FundSplitActivity activity;

    ConfirmSplitListener(FundSplitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.showProgressDialog();
        activity.submitSplit();
    }
}
