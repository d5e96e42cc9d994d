/*
 * Dismisses the dialog whichever button is pressed. It keeps a reference to the
 * FundEtcContractUnSignActivity it was built with.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

class FundEtcUnSignDismissListener implements DialogInterface.OnClickListener {

    final FundEtcContractUnSignActivity activity;

    FundEtcUnSignDismissListener(FundEtcContractUnSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
