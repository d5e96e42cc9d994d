/*
 * Forwards each onRefresh to StockBlockDetailActivity.refreshList, so every refresh request on the
 * detail screen reloads its list without any further checks.
 */
package com.wellebex.winner.application.hsactivity.quote.stockblock;

class DetailRefreshListener implements RefreshListener {
    final StockBlockDetailActivity activity;

    DetailRefreshListener(StockBlockDetailActivity stockBlockDetailActivity) {
        this.activity = stockBlockDetailActivity;
    }

    @Override
    public void onRefresh() {
        this.activity.refreshList();
    }
}
