package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;

/**
 * Shows the fund merge's result dialog on the UI thread.
 */
class FundMergeResultRunnable implements Runnable {
    final FundMergeActivity activity;
    final AlertDialog.Builder builder;

    FundMergeResultRunnable(FundMergeActivity activity, AlertDialog.Builder builder) {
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
