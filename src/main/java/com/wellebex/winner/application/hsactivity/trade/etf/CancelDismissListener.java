/*
 * Closes the ETF partial-cancel dialog opened by CancelClickListener when its cancel button is
 * tapped, and sends no request.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.app.AlertDialog;
import android.view.View;

class CancelDismissListener implements View.OnClickListener {
    final AlertDialog dialog;
    final CancelClickListener listener;

    CancelDismissListener(CancelClickListener listener, AlertDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
