/*
 * Delivers a stored packet to the callback's activity as a ResponseEvent when run, so the response
 * is handled wherever the runnable is posted.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import com.wellebex.sdk.comm.message.event.ResponseEvent;
import com.wellebex.sdk.comm.net.event.Packet;

class ResponseRunnable implements Runnable {
    final OtcRequestCallback callback;
    final Packet packet;

    ResponseRunnable(OtcRequestCallback callback, Packet packet) {
        this.callback = callback;
        this.packet = packet;
    }

    @Override
    public void run() {
        callback.activity.onResponse(new ResponseEvent(packet));
    }
}
