/*
 * Re-test button of the exit dialog: marks the screen signed so that finish really closes it, then
 * opens page 1-21-4-27-1 under that page's cached title.
 */
package com.wellebex.winner.trade.base;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.navigation.TradeNavigator;

class ExitDialogPositiveListener implements DialogInterface.OnClickListener {
    final AppropriatenessMatchActivity activity;

    ExitDialogPositiveListener(AppropriatenessMatchActivity a) {
        activity = a;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Without this, finish would show the exit dialog again instead of closing.
        activity.signed = true;
        activity.finish();
        Intent i = new Intent();
        i.putExtra("title", AppCore.getInstance().getCacheStore()
                .getActivityTitle("1-21-4-27-1"));
        TradeNavigator.navigateWithIntent(activity,
                "1-21-4-27-1", i);

    }
}
