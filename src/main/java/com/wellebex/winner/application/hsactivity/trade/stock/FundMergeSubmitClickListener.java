package com.wellebex.winner.application.hsactivity.trade.stock;

import android.view.View;

/**
 * The fund merge's submit: the form is checked, then confirmed.
 */
class FundMergeSubmitClickListener implements View.OnClickListener {
    final FundMergeActivity activity;

    FundMergeSubmitClickListener(FundMergeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmMerge();
    }
}
