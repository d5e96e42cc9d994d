/*
 * Validates the TranOTCPriceAcitvity form, and only when validation passes shows a confirmation
 * dialog with its summary; confirming runs submitEntrust through PriceSubmitListener.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.view.View;

import com.wellebex.winner.navigation.StringUtils;

class PriceClickListener implements android.view.View.OnClickListener {
    final TranOTCPriceAcitvity activity;

    PriceClickListener(TranOTCPriceAcitvity priceActivity) {
        activity = priceActivity;
    }

    @Override
    public void onClick(View v) {
        if (activity.validateInput(false)) {
            String summary = activity.buildSummary(false);
            StringUtils.showConfirmDialog(activity, "定价卖出", summary, new PriceSubmitListener(this), new PriceCancelListener(this), activity.information);
        }
    }
}
