package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.winner.application.hsactivity.base.callback.InputWatcher;
import com.wellebex.winner.network.TradeRequests;

/**
 * A fund code typed in full (six digits) is looked up (code query 217); a shorter one clears the
 * fund shown.
 */
class FundCodeInputListener implements InputWatcher {
    final FundSplitActivity activity;

    FundCodeInputListener(FundSplitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s) {
        if (s.length() == 6) {
            TradeRequests.sendLimitedQuery(activity.handler, 4, s.toString());
        } else {
            activity.accountCode = null;
            activity.fundNameEdit.setText("");
            activity.availableAmountEdit.setText("--");
        }
    }
}
