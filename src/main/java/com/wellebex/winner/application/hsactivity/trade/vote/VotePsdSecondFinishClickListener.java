/*
 * The stock account picker's finish button: calls submit on that picker, passing the finish button
 * itself along.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.view.View;
import android.widget.TextView;

class VotePsdSecondFinishClickListener implements View.OnClickListener {
    final VotePsdSecondPickerLayoutListener parent;
    final TextView finishBtn;

    VotePsdSecondFinishClickListener(VotePsdSecondPickerLayoutListener parent, TextView finishBtn) {
        this.parent = parent;
        this.finishBtn = finishBtn;
    }

    @Override
    public void onClick(View v) {
        parent.activity.stockAccountPicker.submit(finishBtn);
    }
}
