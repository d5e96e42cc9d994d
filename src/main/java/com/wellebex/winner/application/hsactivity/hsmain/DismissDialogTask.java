/*
 * Posted by hideLoading to close the managed loading dialog, id 0, on the main thread.
 */
package com.wellebex.winner.application.hsactivity.hsmain;

class DismissDialogTask implements Runnable {
    final HsMainActivity activity;

    DismissDialogTask(HsMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // dismissDialog throws when dialog 0 was never created through showDialog. The catch
            // lets hideLoading be called before any showLoading.
            activity.dismissDialog(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
