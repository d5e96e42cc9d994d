/*
 * Confirms cancelling a fixed-investment plan: when the user presses the dialog button, the dialog
 * closes and the detail activity sends its cancel request.
 */
package com.wellebex.winner.trade.bus.fixedinvest.activity;

import android.content.DialogInterface;

class CancelConfirmListener implements DialogInterface.OnClickListener {
    
    final FundFixedInvestDetailActivity activity;
    
    CancelConfirmListener(FundFixedInvestDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.cancel();
    }
}
