/*
 * Forwards each message this handler receives to the UI thread of its AbstractFundActivity. It
 * does this after the base Handler processing, by wrapping the message in a FundMessageRunnable.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Handler;
import android.os.Message;

/**
 * 基金activity handler
 * 
 */
class FundActivityHandler extends Handler {

    final AbstractFundActivity activity;

    FundActivityHandler(AbstractFundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.runOnUiThread(new FundMessageRunnable(this, msg));
    }
}
