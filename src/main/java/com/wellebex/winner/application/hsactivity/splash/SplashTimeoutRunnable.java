/*
 * Queued by SplashActivity.scheduleTimeout; when run, it hands the finished splash to the
 * controller.
 */
package com.wellebex.winner.application.hsactivity.splash;

class SplashTimeoutRunnable implements Runnable {
    final SplashActivity activity;

    SplashTimeoutRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.controller.onSplashFinished();
    }
}
