/*
 * Runnable that tells the option view's adapter its data has changed so the grid redraws; it must
 * run on the UI thread.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

class OptionGridRefreshTask implements Runnable {
    final StockOptionView optionView;

    OptionGridRefreshTask(StockOptionView stockOptionView) {
        this.optionView = stockOptionView;
    }

    @Override
    public void run() {
        this.optionView.adapter.notifyDataSetChanged();
    }
}
