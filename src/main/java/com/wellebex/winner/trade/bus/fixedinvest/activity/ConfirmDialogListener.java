/*
 * Handles the confirm button of the plan summary dialog: closes the dialog, then has the setting
 * activity build and send the create or modify request.
 */
package com.wellebex.winner.trade.bus.fixedinvest.activity;

import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener {
    
    final FundFixedUnInvestSettingActivity activity;
    
    ConfirmDialogListener(FundFixedUnInvestSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.sendSubscription();
    }
}
