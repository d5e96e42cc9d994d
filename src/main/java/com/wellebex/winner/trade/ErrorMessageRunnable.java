/*
 * When run, shows the error text of a failed reply; the query handler posts it to the UI thread,
 * and the handler it stores is not read.
 */
package com.wellebex.winner.trade;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.navigation.StringUtils;

class ErrorMessageRunnable implements Runnable {
    final QueryResultHandler handler;
    final Packet message;

    ErrorMessageRunnable(QueryResultHandler handler, Packet message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public void run() {
        StringUtils.showErrorMessage(message.getErrorInfo());
        return;
    }
}
