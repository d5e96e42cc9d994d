/*
 * Shows the chosen market type in marketTypeView and keeps the stock account picker in step with
 * it.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.view.View;

import com.wellebex.winner.application.hsactivity.base.items.pickerview.OnOptionSelectListener;

class VotePsdFirstOptionSelectListener implements OnOptionSelectListener {
    final VotePsdActivity activity;

    VotePsdFirstOptionSelectListener(VotePsdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionSelect(int option1, int option2, int option3, View v) {
        activity.marketTypeView.setText(activity.marketTypes.get(option1).getValue());
        // findStockAccountIndex gives -1 when no account matches the market name. The account
        // picker moves only when a match exists and is not already selected; a match at 2 with 2
        // already selected changes nothing.
        if(activity.findStockAccountIndex(activity.marketTypes.get(option1).name) != -1 && activity.findStockAccountIndex(activity.marketTypes.get(option1).name) != activity.stockAccountPicker.getSelectedPosition()){
            activity.stockAccountPicker.setSelectedPosition(activity.findStockAccountIndex(activity.marketTypes.get(option1).name));

        }
    }
}
