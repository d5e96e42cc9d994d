/*
 * Animates the top margin of the activity's loginRoot in steps. doInBackground publishes a growing
 * offset from a background thread and sleeps between steps. onProgressUpdate and onPostExecute run
 * on the UI thread and apply each value as the FrameLayout top margin, ending with the final value
 * passed in.
 */
package com.wellebex.winner.userinfo.login;

import android.os.AsyncTask;
import android.os.SystemClock;
import android.widget.FrameLayout;

class LoginOffsetTask extends AsyncTask {

    final UserLoginActivity activity;

    LoginOffsetTask(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The first published margin is start + offset: with start 0, offset 10 and total 3 it
        // publishes 10, 20 and 30, then returns params[4].
        int index = 0;
        // params must hold, in order, the start margin, step, step count, sleep in milliseconds
        // and final margin, all as Integers, or the casts throw.
        int start = (Integer) params[0];
        int offset = (Integer) params[1];
        int total = (Integer) params[2];
        int interval = (Integer) params[3];
        Object result = params[4];

        int currentOffset = offset + start;
        while (true) {
            if (index >= total) {
                return result;
            }

            publishProgress(currentOffset);
            SystemClock.sleep(interval);
            currentOffset += offset;
            index++;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) activity.loginRoot.getLayoutParams();
        params.setMargins(0, (Integer) result, 0, 0);
        activity.loginRoot.setLayoutParams(params);
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) activity.loginRoot.getLayoutParams();
        params.setMargins(0, (Integer) values[0], 0, 0);
        activity.loginRoot.setLayoutParams(params);
    }

}
