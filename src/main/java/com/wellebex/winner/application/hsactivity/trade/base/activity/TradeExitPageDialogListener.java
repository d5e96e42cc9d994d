/*
 * On any click, opens the page named by the tag passed at construction with the stored intent from
 * the login result handler's activity, then finishes that activity.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.navigation.TradeNavigator;

class TradeExitPageDialogListener implements DialogInterface.OnClickListener {
    final LoginResultHandler host;

    TradeExitPageDialogListener(LoginResultHandler handler, String tag, Intent intent) {
        this.host = handler;
        this.tag = tag;
        this.intent = intent;
    }

    final String tag;
    final Intent intent;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        TradeNavigator.navigateWithIntent(host.activity, this.tag, this.intent);
        host.activity.finish();
    }
}
