/*
 * Dialog button listener that logs out of the stock data manager, finishes the trade activities
 * tracked by the activity stack manager, and then finishes the host's activity, in that order.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.menu.ActivityStackManager;

class LogoutFinishListener implements DialogInterface.OnClickListener {
    final LogoutHost owner;

    LogoutFinishListener(LogoutHost host) {
        this.owner = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppCore.getInstance().getStockDataManager().logout();
        ActivityStackManager.getInstance().finishTradeActivities();
        this.owner.activity.finish();
    }
}
