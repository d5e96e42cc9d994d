/*
 * Retest button of the expired risk-test alert. It closes the alert, hands the checker to
 * AppropriatenessMatchActivity through its static field, and navigates to the "1-21-4-27-1" screen
 * with a title read from the cache store.
 */
package com.wellebex.winner.trade.base;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.navigation.TradeNavigator;

class RetestClickListener implements DialogInterface.OnClickListener {

    final CheckResultHandler owner;

    RetestClickListener(CheckResultHandler resultHandler) {
        owner = resultHandler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Set before navigating, so the field is already in place when the target screen is
        // opened.
        AppropriatenessMatchActivity.checker = owner.owner;
        Intent intent = new Intent();
        intent.putExtra("title", AppCore.getInstance().getCacheStore().getValue("1-21-5-16"));
        TradeNavigator.navigateWithIntent(owner.owner.context, "1-21-4-27-1", intent);
    }
}
