/*
 * Passes each click, with its view, to ETFPurchaseRedemptActivity.onViewClick, which decides what
 * the click does.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.view.View;

/**
 * The ETF screen's entrust button.
 */
class EtfSubmitClickListener implements View.OnClickListener {
    final ETFPurchaseRedemptActivity activity;

    EtfSubmitClickListener(ETFPurchaseRedemptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onViewClick(v);
    }
}
