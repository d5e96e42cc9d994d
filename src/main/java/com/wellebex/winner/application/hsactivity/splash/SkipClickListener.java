/*
 * Handles the skip area: cancels the countdown first so it can't route again, then routes home at
 * once.
 */
package com.wellebex.winner.application.hsactivity.splash;

import android.os.AsyncTask;
import android.view.View;

class SkipClickListener implements android.view.View.OnClickListener {
    final SplashActivity activity;
    final AsyncTask task;

    SkipClickListener(SplashActivity activity, AsyncTask asynctask) {
        this.activity = activity;
        task = asynctask;
    }

    @Override
    public void onClick(View view) {
        task.cancel(true);
        activity.controller.routeToHome();
    }
}
