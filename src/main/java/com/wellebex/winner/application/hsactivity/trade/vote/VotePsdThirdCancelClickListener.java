/*
 * The business type picker's cancel button: closes that picker without submitting a selection.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.view.View;

class VotePsdThirdCancelClickListener implements View.OnClickListener {
    final VotePsdThirdPickerLayoutListener parent;

    VotePsdThirdCancelClickListener(VotePsdThirdPickerLayoutListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.businessTypePicker.dismiss();
    }
}
