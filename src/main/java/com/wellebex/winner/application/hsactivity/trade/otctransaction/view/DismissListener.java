/*
 * Negative-button listener for the cancel confirmation dialog built by OtcCancelItemListener. It
 * only dismisses the dialog and sends no request.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {

    final OtcCancelItemListener listener;

    DismissListener(OtcCancelItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
