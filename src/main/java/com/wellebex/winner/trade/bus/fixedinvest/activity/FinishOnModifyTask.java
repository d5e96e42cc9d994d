/*
 * Closes the callback's activity when run; posted two seconds after a successful modify.
 */
package com.wellebex.winner.trade.bus.fixedinvest.activity;

class FinishOnModifyTask implements Runnable {
    final SubmitResultCallback owner;

    FinishOnModifyTask(SubmitResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.finish();
    }
}
