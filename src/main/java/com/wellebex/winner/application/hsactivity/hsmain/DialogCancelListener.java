/*
 * Handles the loading dialog's "关闭" button, cancelling the progress dialog when it is tapped.
 */
package com.wellebex.winner.application.hsactivity.hsmain;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    final HsMainActivity activity;

    DialogCancelListener(HsMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
