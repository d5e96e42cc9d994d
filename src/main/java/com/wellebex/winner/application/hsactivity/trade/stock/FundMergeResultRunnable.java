/*
 * Runnable meant for the UI thread that shows the dialog of a prepared AlertDialog builder on
 * behalf of the activity it was given.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Shows the fund merge's result dialog on the UI thread.
 */
class FundMergeResultRunnable implements Runnable {
    final Activity activity;
    final AlertDialog.Builder builder;

    FundMergeResultRunnable(Activity activity, AlertDialog.Builder builder) {
        this.activity = activity;
        this.builder = builder;
    }

    @Override
    public void run() {
        // Skipped once the activity is finishing, so no dialog opens on a closing screen.
        if (!activity.isFinishing()) {
            builder.show();
        }
    }
}
