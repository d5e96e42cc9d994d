/*
 * Shows the chosen business type's value in businessTypeView; unlike the other two pickers, it
 * moves no other picker.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.view.View;

import com.wellebex.winner.application.hsactivity.base.items.pickerview.OnOptionSelectListener;

class VotePsdThirdOptionSelectListener implements OnOptionSelectListener {
    final VotePsdActivity activity;

    VotePsdThirdOptionSelectListener(VotePsdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionSelect(int option1, int option2, int option3, View v) {
        activity.businessTypeView.setText(activity.businessTypes.get(option1).getValue());
    }
}
