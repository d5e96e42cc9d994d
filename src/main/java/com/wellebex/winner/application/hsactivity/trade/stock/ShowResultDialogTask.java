package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;

/**
 * Shows the fund split's result dialog on the UI thread.
 */
class ShowResultDialogTask extends FundMergeResultRunnable {

    ShowResultDialogTask(FundSplitActivity activity, AlertDialog.Builder builder) {
        super(activity, builder);
    }
}
