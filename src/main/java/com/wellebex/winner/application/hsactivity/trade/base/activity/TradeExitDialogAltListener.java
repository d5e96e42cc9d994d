/*
 * Opens page "1-21-4-27-1" with the stored intent from the login result handler's activity, then
 * finishes that activity; the button pressed is ignored, so every button does the same.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.navigation.TradeNavigator;

class TradeExitDialogAltListener implements DialogInterface.OnClickListener {
    final LoginResultHandler host;

    TradeExitDialogAltListener(LoginResultHandler handler, Intent intent) {
        this.host = handler;
        this.intent = intent;
    }

    final Intent intent;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        TradeNavigator.navigateWithIntent(host.activity, "1-21-4-27-1", this.intent);
        host.activity.finish();
    }
}
