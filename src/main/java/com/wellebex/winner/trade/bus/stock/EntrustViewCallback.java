/*
 * Adapts entrust view events to the page: a reset calls clearStock(false), a new model goes to
 * setStock, and the text, name and code strings go to onEntrustPriceFilled, checkAndFillPrice and
 * onPriceChanged respectively.
 */
package com.wellebex.winner.trade.bus.stock;

import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.trade.views.EntrustCallback;

class EntrustViewCallback implements EntrustCallback {
    final AbstractTradeStockEntrustPage page;

    EntrustViewCallback(AbstractTradeStockEntrustPage page) {
        this.page = page;
    }

    @Override
    public void onReset() {
        page.clearStock(false);
    }

    @Override
    public void onModelChanged(StockInfo stock) {
        page.setStock(stock);
    }

    @Override
    public void onTextUpdated(String price) {
        page.onEntrustPriceFilled(price);
    }

    @Override
    public void onNameUpdated(String name) {
        page.checkAndFillPrice(name);
    }

    @Override
    public void onCodeUpdated(String code) {
        page.onPriceChanged(code);
    }
}
