/*
 * Listener for the OK button of the margin-login message dialog; it ignores the dialog and button
 * index and continues the login by passing the stored reply to navigateAfterLogin.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

import com.wellebex.sdk.comm.net.event.Packet;

class EnterHomeListener
        implements DialogInterface.OnClickListener {

    public void onClick(DialogInterface dialoginterface, int i) {
        handler.navigateAfterLogin(response);
    }

    EnterHomeListener(LoginResultHandler loginresulthandler, Packet packet) {
        handler = loginresulthandler;
        response = packet;
    }

    private final LoginResultHandler handler;
    private final Packet response;
}
