/*
 * Dialog button handler that calls the activity's showPurchaseDialog whichever button is pressed,
 * because the which argument is not checked.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.content.DialogInterface;

/**
 * 批量申购对话框按钮监听器
 */
class PurchaseAllDialogListener implements DialogInterface.OnClickListener {
    final PurchaseAllActivity activity;

    PurchaseAllDialogListener(PurchaseAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.showPurchaseDialog();
    }
}
