/*
 * Dialog button handler whose click only dismisses the dialog, leaving the screen it was built for
 * otherwise unchanged.
 */
package com.wellebex.winner.trade.bus.fixedinvest.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final FundFixedUnInvestSettingActivity activity;

    DismissDialogListener(FundFixedUnInvestSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
