package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;

/**
 * Shows the fund split's result dialog on the UI thread.
 */
class ShowResultDialogTask implements Runnable {
    final FundSplitActivity activity;
    final AlertDialog.Builder builder;

    ShowResultDialogTask(FundSplitActivity activity, AlertDialog.Builder builder) {
        this.activity = activity;
        this.builder = builder;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            builder.show();
        }
    }
}
