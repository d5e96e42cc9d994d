/*
 * Carries an eligibility reply into a posted task, which passes it to handleCheckResponse on the
 * checker that the result handler holds.
 */
package com.wellebex.winner.trade.base;

import com.wellebex.sdk.comm.net.event.Packet;

class CheckResultRunnable implements Runnable {

    final Packet            response;

    final CheckResultHandler owner;

    CheckResultRunnable(CheckResultHandler resultHandler, Packet response) {
        this.owner = resultHandler;
        this.response = response;
    }

    @Override
    public void run() {
        owner.owner.handleCheckResponse(response);
    }
}
