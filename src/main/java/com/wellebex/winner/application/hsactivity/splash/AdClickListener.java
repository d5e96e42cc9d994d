/*
 * Handles a click on the splash image: only when the image carries WebParams, it saves them in the
 * activity's intent, cancels the countdown and routes home, so navigateTo can forward the ad data.
 */
package com.wellebex.winner.application.hsactivity.splash;

import android.os.AsyncTask;
import android.view.View;

import com.wellebex.winner.model.WebParams;

class AdClickListener implements android.view.View.OnClickListener {
    final SplashActivity activity;
    final AsyncTask task;

    AdClickListener(SplashActivity activity, AsyncTask asynctask) {
        this.activity = activity;
        task = asynctask;
    }

    @Override
    public void onClick(View view) {
        WebParams wp = (WebParams) view.getTag();
        if (wp != null) {
            activity.getIntent().putExtra("splash_ad_data", wp);
            task.cancel(true);
            activity.controller.routeToHome();
        }
    }
}
