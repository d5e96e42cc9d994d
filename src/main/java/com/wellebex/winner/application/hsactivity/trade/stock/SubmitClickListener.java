package com.wellebex.winner.application.hsactivity.trade.stock;

import android.view.View;

/**
 * The fund split's submit: the form is checked, then confirmed.
 */
class SubmitClickListener implements View.OnClickListener {
    final FundSplitActivity activity;

    SubmitClickListener(FundSplitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.validateInput();
    }
}
