/*
 * Posted to the hold handler so the holdings adapter redraws on that handler's thread after new
 * quotes arrive.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

class NotifyDataRunnable implements Runnable {
    final HoldMessageHandler handler;

    NotifyDataRunnable(HoldMessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.holdView.adapter.notifyDataSetChanged();
    }
}
