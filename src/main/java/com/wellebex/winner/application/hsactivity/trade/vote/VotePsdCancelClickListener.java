/*
 * The market type picker's cancel button: closes the picker without submitting a selection.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.view.View;

class VotePsdCancelClickListener implements View.OnClickListener {
    final VotePsdPickerLayoutListener parent;

    VotePsdCancelClickListener(VotePsdPickerLayoutListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.marketTypePicker.dismiss();
    }
}
