/*
 * Shows a prepared dialog when the activity's handler runs it, so a handler clear can drop a
 * dialog that has not yet been shown.
 */
package com.wellebex.winner.application.hsactivity.splash;

import android.app.AlertDialog;

class DialogShowRunnable implements Runnable {

    final AlertDialog.Builder builder;
    final SplashActivity activity;

    DialogShowRunnable(SplashActivity activity, AlertDialog.Builder builder) {
        this.activity = activity;
        this.builder = builder;
    }

    @Override
    public void run() {
        builder.show();
    }
}
