/*
 * Closes the detail activity; scheduled by the CancelSuccessRunnable it holds, two seconds after a
 * successful cancel.
 */
package com.wellebex.winner.trade.bus.fixedinvest.activity;

class FinishRunnable implements Runnable {
    
    final CancelSuccessRunnable parent;
    
    FinishRunnable(CancelSuccessRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.handler.activity.finish();
    }
}
