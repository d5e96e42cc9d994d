/*
 * Dialog button handler that only dismisses its own dialog; the stored activity is not read on
 * click.
 */
package com.wellebex.winner.trade;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final HsTradeGeneralQueryActivity activity;

    DismissClickListener(HsTradeGeneralQueryActivity a) {
        activity = a;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
