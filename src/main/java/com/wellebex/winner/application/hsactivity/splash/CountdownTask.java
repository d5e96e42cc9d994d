/*
 * Counts down 3, 2, 1 on a background thread, one second per step, showing each value with an "s"
 * in timeText. The skip area is shown before the count starts, and routing home happens when the
 * count ends; a cancelled task skips that step.
 */
package com.wellebex.winner.application.hsactivity.splash;

import android.os.AsyncTask;
import android.os.SystemClock;
import android.view.View;

class CountdownTask extends AsyncTask {
    final SplashActivity activity;

    CountdownTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object aobj[]) {
        for (int i = 3; i > 0; i--) {
            publishProgress(i);
            SystemClock.sleep(1000L);
        }

        return null;
    }

    @Override
    protected void onPostExecute(Object obj) {
        activity.controller.routeToHome();
    }

    @Override
    protected void onPreExecute() {
        activity.skipLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(Object aobj[]) {
        activity.timeText.setText((new StringBuilder(String.valueOf(aobj[0]))).append("s").toString());
    }
}
