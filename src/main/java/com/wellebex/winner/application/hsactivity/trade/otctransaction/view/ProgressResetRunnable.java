package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

/**
 * Posted runnable that calls updateProgressBar on the given progress view.
 */
class ProgressResetRunnable implements Runnable {

    final MyTextRoundCornerProgress progress;

    ProgressResetRunnable(MyTextRoundCornerProgress myTextRoundCornerProgress) {
        this.progress = myTextRoundCornerProgress;
    }

    @Override
    public void run() {
        this.progress.updateProgressBar();
    }
}
