/*
 * Turns any status-change notification into a reload of the stock block screen: the status code
 * and text are ignored and StockBlockActivity.refreshData is called.
 */
package com.wellebex.winner.application.hsactivity.quote.stockblock;

class ActivityRefreshCallback implements StatusChangeListener {
    final StockBlockActivity activity;

    ActivityRefreshCallback(StockBlockActivity stockBlockActivity) {
        this.activity = stockBlockActivity;
    }

    @Override
    public void onStatusChanged(int i, String str) {
        this.activity.refreshData();
    }
}
