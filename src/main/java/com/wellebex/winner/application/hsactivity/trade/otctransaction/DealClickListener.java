/*
 * Validates the TranOTCDealActivity form, and only when validation passes shows a confirmation
 * dialog with the activity's summary; confirming runs submitDeal through DealConfirmListener, and
 * cancelling closes the dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.view.View;

import com.wellebex.winner.navigation.StringUtils;

class DealClickListener implements android.view.View.OnClickListener {
    final TranOTCDealActivity activity;

    DealClickListener(TranOTCDealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.validateInput(false)) {
            String summary = activity.buildSummary(true);
            StringUtils.showConfirmDialog(activity, "成交卖出", summary, new DealConfirmListener(this), new DealCancelListener(this), activity.information);
        }
    }
}
