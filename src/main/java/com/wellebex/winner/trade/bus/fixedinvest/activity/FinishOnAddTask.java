/*
 * Closes the callback's activity when run; posted two seconds after a successful add.
 */
package com.wellebex.winner.trade.bus.fixedinvest.activity;

class FinishOnAddTask implements Runnable {
    final SubmitResultCallback owner;

    FinishOnAddTask(SubmitResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.finish();
    }
}
