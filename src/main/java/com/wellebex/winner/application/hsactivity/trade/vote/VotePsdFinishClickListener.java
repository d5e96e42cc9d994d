/*
 * The market type picker's finish button: calls submit on the picker for its current selection,
 * passing the finish button itself along.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.view.View;
import android.widget.TextView;

class VotePsdFinishClickListener implements View.OnClickListener {
    final VotePsdPickerLayoutListener parent;
    final TextView finishBtn;

    VotePsdFinishClickListener(VotePsdPickerLayoutListener parent, TextView finishBtn) {
        this.parent = parent;
        this.finishBtn = finishBtn;
    }

    @Override
    public void onClick(View v) {
        parent.activity.marketTypePicker.submit(finishBtn);
    }
}
