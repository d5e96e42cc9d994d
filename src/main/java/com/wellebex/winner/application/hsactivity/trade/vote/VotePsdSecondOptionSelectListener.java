/*
 * Shows the chosen stock account in stockAccountView and keeps the market type picker in step with
 * it.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.view.View;

import com.wellebex.winner.application.hsactivity.base.items.pickerview.OnOptionSelectListener;

class VotePsdSecondOptionSelectListener implements OnOptionSelectListener {
    final VotePsdActivity activity;

    VotePsdSecondOptionSelectListener(VotePsdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionSelect(int option1, int option2, int option3, View v) {
        activity.stockAccountView.setText(activity.stockAccounts.get(option1).getValue());
        // getMarketIndex gives -1 when no market matches the account name. The market picker moves
        // only when a match exists and differs from its current position.
        if(activity.getMarketIndex(activity.stockAccounts.get(option1).name) != -1 && activity.getMarketIndex(activity.stockAccounts.get(option1).name) != activity.marketTypePicker.getSelectedPosition()){
            activity.marketTypePicker.setSelectedPosition(activity.getMarketIndex(activity.stockAccounts.get(option1).name));
        }
    }
}
