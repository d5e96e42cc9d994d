/*
 * Disables the activity's expiry field while the full-position box is ticked and enables it again
 * when unticked. A value can therefore be typed only when full position is not chosen.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.widget.CompoundButton;

/**
 * 组合设置全仓勾选
 */
class PositionSetCheckListener implements CompoundButton.OnCheckedChangeListener {
    final FundsReservePositionSetActivity activity;

    PositionSetCheckListener(FundsReservePositionSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.expiryEdit.setEnabled(false);
        } else {
            activity.expiryEdit.setEnabled(true);
        }
    }
}
