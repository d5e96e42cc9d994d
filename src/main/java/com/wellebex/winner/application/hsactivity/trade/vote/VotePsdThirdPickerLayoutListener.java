/*
 * Once the business type picker's layout is inflated, wires its finish button to submit and its
 * other button to dismiss the picker. Both listeners reach the picker through this object's
 * activity field.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.base.items.pickerview.PickerLayoutListener;
import com.wellebex.stockwinner.dhzq.R;

class VotePsdThirdPickerLayoutListener implements PickerLayoutListener {
    final VotePsdActivity activity;

    VotePsdThirdPickerLayoutListener(VotePsdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLayoutInflated(View v) {
        final TextView finishBtn = (TextView) v.findViewById(R.id.tv_finish);
        TextView clearBtn = (TextView) v.findViewById(R.id.iv_cancel);
        finishBtn.setOnClickListener(new VotePsdThirdFinishClickListener(this, finishBtn));
        clearBtn.setOnClickListener(new VotePsdThirdCancelClickListener(this));
    }
}
