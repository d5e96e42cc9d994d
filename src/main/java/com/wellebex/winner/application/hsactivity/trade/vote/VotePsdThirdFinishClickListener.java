/*
 * The business type picker's finish button: calls submit on that picker, passing the finish button
 * itself along.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.view.View;
import android.widget.TextView;

class VotePsdThirdFinishClickListener implements View.OnClickListener {
    final VotePsdThirdPickerLayoutListener parent;
    final TextView finishBtn;

    VotePsdThirdFinishClickListener(VotePsdThirdPickerLayoutListener parent, TextView finishBtn) {
        this.parent = parent;
        this.finishBtn = finishBtn;
    }

    @Override
    public void onClick(View v) {
        parent.activity.businessTypePicker.submit(finishBtn);
    }
}
