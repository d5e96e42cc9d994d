/*
 * Reacts to the confirm dialog's buttons: only the positive button makes the activity submit the
 * abandon request, and any other button does nothing here.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.content.DialogInterface;

/**
 * 缴款确认对话框监听器
 */
class IPOPayDialogListener implements DialogInterface.OnClickListener {
    final IPOPayActivity activity;

    IPOPayDialogListener(IPOPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.submitAbandon();
        }
    }
}
