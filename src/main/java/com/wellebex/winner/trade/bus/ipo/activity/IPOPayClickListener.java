/*
 * Handles the pay button click: only when the activity's amount check passes does it ask the
 * activity to show the abandon dialog.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.view.View;

/**
 * 缴款按钮点击监听器
 */
class IPOPayClickListener implements View.OnClickListener {
    final IPOPayActivity activity;

    IPOPayClickListener(IPOPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        if (activity.checkAmount()) {
            activity.showAbandonDialog();
        }
    }
}
