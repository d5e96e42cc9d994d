/*
 * Turns any status-change notification into StockBlockDetailActivity.refreshList; the status code
 * and text passed in are not inspected, so every change reloads the detail list.
 */
package com.wellebex.winner.application.hsactivity.quote.stockblock;

class DetailRefreshCallback implements StatusChangeListener {
    final StockBlockDetailActivity activity;

    DetailRefreshCallback(StockBlockDetailActivity stockBlockDetailActivity) {
        this.activity = stockBlockDetailActivity;
    }

    @Override
    public void onStatusChanged(int i, String str) {
        this.activity.refreshList();
    }
}
