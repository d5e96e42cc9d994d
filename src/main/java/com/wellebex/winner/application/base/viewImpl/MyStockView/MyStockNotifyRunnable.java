/*
 * Runnable that MyStockHandler posts after a quote update to make the panel's list adapter redraw
 * its rows.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

class MyStockNotifyRunnable implements Runnable {
    final MyStockHandler handler;

    MyStockNotifyRunnable(MyStockHandler myStockHandler) {
        handler = myStockHandler;
    }

    @Override
    public void run() {
        handler.owner.adapter.notifyDataSetChanged();
    }

}
