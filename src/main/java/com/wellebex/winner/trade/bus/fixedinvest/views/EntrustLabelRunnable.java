/*
 * Fills the upper-limit input from the hosting activity's max_ration_balance extra on page
 * "1-21-54-2", and from the view's enableBalance otherwise.
 */
package com.wellebex.winner.trade.bus.fixedinvest.views;

import com.wellebex.winner.trade.bus.fixedinvest.activity.FundFixedUnInvestSettingActivity;

class EntrustLabelRunnable implements Runnable {

    final FundFixedInvestEntrustView entrustView;

    EntrustLabelRunnable(FundFixedInvestEntrustView view) {
        entrustView = view;
    }

    @Override
    public void run() {
        // The null check comes first, so a missing pageCode falls to the enableBalance branch. The
        // cast requires the context to be a FundFixedUnInvestSettingActivity.
        if (entrustView.pageCode != null && entrustView.pageCode.equals("1-21-54-2"))
            entrustView.uplimitPriceInput.setText(((FundFixedUnInvestSettingActivity) entrustView.getContext()).getIntent().getStringExtra("max_ration_balance"));
        else
            entrustView.uplimitPriceInput.setText(entrustView.enableBalance);
    }

}
