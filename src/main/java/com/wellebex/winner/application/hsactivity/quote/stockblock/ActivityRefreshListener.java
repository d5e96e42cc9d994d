/*
 * Forwards each onRefresh to StockBlockActivity.refreshData, so every refresh request on the stock
 * block screen reloads its data with no extra checks.
 */
package com.wellebex.winner.application.hsactivity.quote.stockblock;

class ActivityRefreshListener implements RefreshListener {
    final StockBlockActivity activity;

    ActivityRefreshListener(StockBlockActivity stockBlockActivity) {
        this.activity = stockBlockActivity;
    }

    @Override
    public void onRefresh() {
        this.activity.refreshData();
    }
}
