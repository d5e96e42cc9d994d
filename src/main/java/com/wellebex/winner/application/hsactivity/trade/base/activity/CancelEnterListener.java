/*
 * Dialog button listener that continues the login by passing the reply captured at construction to
 * LoginResultHandler.navigateAfterLogin; the dialog and the button index are not used.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

import com.wellebex.sdk.comm.net.event.Packet;

class CancelEnterListener
        implements DialogInterface.OnClickListener {

    public void onClick(DialogInterface dialoginterface, int i) {
        handler.navigateAfterLogin(response);
    }

    CancelEnterListener(LoginResultHandler loginresulthandler, Packet packet) {
        handler = loginresulthandler;
        response = packet;
    }

    private final LoginResultHandler handler;
    private final Packet response;
}
