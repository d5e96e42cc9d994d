/*
 * Refresh callback for the market sell page that clears the page's current stock by calling
 * clearStock(true).
 */
package com.wellebex.winner.trade.bus.stock;

import com.wellebex.winner.application.hsactivity.trade.base.listener.RefreshListener;

class MarketSellRefreshCallback implements RefreshListener {

    final TradeStockMarketSellPage page;

    MarketSellRefreshCallback(TradeStockMarketSellPage page) {
        this.page = page;
    }

    @Override
    public void onRefresh() {
        page.clearStock(true);
    }
}
