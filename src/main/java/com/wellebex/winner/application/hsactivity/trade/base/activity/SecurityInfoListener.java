/*
 * OK listener for the test-status notice. It holds the alert message, account model and reply from
 * handleMessage and, when pressed, resumes the login at showSecurityInfo, which shows the security
 * dialog or moves on to navigation.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.model.AccountInfo;

class SecurityInfoListener
    implements android.content.DialogInterface.OnClickListener
{

    public void onClick(DialogInterface dialoginterface, int i)
    {
        handler.showSecurityInfo(message, model, response);
    }

    SecurityInfoListener(LoginResultHandler loginresulthandler, String s, AccountInfo accountinfo, Packet packet)
    {
        handler = loginresulthandler;
        message = s;
        model = accountinfo;
        response = packet;
    }

    private final LoginResultHandler handler;
    private final String message;
    private final AccountInfo model;
    private final Packet response;
}
