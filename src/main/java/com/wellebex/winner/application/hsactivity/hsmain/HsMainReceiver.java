/*
 * Broadcast receiver tied to one HsMainActivity. It passes every intent it receives to that
 * activity's handleHomeIconIntent, so the activity decides what to do with it.
 */
package com.wellebex.winner.application.hsactivity.hsmain;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class HsMainReceiver extends BroadcastReceiver {

    final HsMainActivity activity;

    HsMainReceiver(HsMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.handleHomeIconIntent(intent);

    }
}
