/*
 * Sends each message on to the show activity's UI thread by wrapping it in a
 * StockshMessageRunnable, after the base Handler processing.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.os.Handler;
import android.os.Message;

class StockshMessageHandler extends Handler {
    final StockshAndszShowActivity activity;

    StockshMessageHandler(StockshAndszShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        this.activity.runOnUiThread(new StockshMessageRunnable(this, msg));
    }
}
