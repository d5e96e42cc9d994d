/*
 * Button listener for the security information dialog: it dismisses the dialog first, then
 * continues the login by passing the reply captured at construction to
 * LoginResultHandler.navigateAfterLogin.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

import com.wellebex.sdk.comm.net.event.Packet;

class DismissThenEnterListener
        implements DialogInterface.OnClickListener {

    public void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
        handler.navigateAfterLogin(response);
    }

    DismissThenEnterListener(LoginResultHandler loginresulthandler, Packet packet) {
        handler = loginresulthandler;
        response = packet;
    }

    private final LoginResultHandler handler;
    private final Packet response;
}
