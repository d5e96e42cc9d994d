/*
 * The stock account picker's cancel button: closes that picker without submitting a selection.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.view.View;

class VotePsdSecondCancelClickListener implements View.OnClickListener {
    final VotePsdSecondPickerLayoutListener parent;

    VotePsdSecondCancelClickListener(VotePsdSecondPickerLayoutListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.stockAccountPicker.dismiss();
    }
}
