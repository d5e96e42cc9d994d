/*
 * Shows one message as a short toast; HsMainActivity.showToast posts it so it runs on the main
 * thread.
 */
package com.wellebex.winner.application.hsactivity.hsmain;

import android.widget.Toast;

class ShowToastTask implements Runnable {
    final HsMainActivity activity;
    final String msg;

    ShowToastTask(HsMainActivity activity, String msg) {
        this.activity = activity;
        this.msg = msg;
    }

    @Override
    public void run() {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
}
