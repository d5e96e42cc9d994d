/*
 * Held as showLoadingRunnable; when run it queues a ShowDialogTask that shows the loading dialog
 * (id 0).
 */
package com.wellebex.winner.application.hsactivity.hsmain;

class DelayedShowDialogTask implements Runnable {
    final HsMainActivity activity;

    DelayedShowDialogTask(HsMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mainHandler.post(new ShowDialogTask(this));
    }
}
