/*
 * Handles trade replies for a sell screen by dismissing the progress dialog, then running
 * TradeResultRunnable on the UI thread with the packet.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.navigation.ResultHandler;

class TradeResultHandler extends ResultHandler {
    final TranOTCBaseSellActivity activity;

    TradeResultHandler(TranOTCBaseSellActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onSuccess(Message msg) {
        activity.dismissProgressDialog();
        Packet packet = (Packet) msg.obj;
        // UI widgets are touched only inside the runnable, so it is sent to the UI thread rather
        // than run here.
        activity.runOnUiThread(new TradeResultRunnable(this, packet));

    }
}
