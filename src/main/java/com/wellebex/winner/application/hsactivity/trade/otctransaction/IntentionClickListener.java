/*
 * Validates the TranOTCIntentionActivity form, and only when validation passes shows a
 * confirmation dialog with its summary; confirming runs submitEntrust through
 * IntentionSubmitListener.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.view.View;

import com.wellebex.winner.navigation.StringUtils;

class IntentionClickListener implements android.view.View.OnClickListener {
    final TranOTCIntentionActivity activity;

    IntentionClickListener(TranOTCIntentionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.validateInput(false)) {
            String summary = activity.buildSummary(false);
            StringUtils.showConfirmDialog(activity, "意向卖出", summary, new IntentionSubmitListener(this), new IntentionCancelListener(this), activity.information);
        }
    }
}
