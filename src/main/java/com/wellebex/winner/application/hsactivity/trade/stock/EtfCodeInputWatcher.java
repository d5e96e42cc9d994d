/*
 * Forwards each change of the ETF code field to ETFPurchaseRedemptActivity.onCodeChanged, which
 * decides what the text means; this class keeps no state of its own.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.winner.application.hsactivity.base.callback.InputWatcher;

/**
 * The ETF code as it is typed.
 */
class EtfCodeInputWatcher implements InputWatcher {
    final ETFPurchaseRedemptActivity activity;

    EtfCodeInputWatcher(ETFPurchaseRedemptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s) {
        activity.onCodeChanged(s);
    }
}
