/*
 * Runnable posted to the UI thread for a quote snapshot that already matched the current stock. It
 * sets the stock's name from the snapshot, clears the short name and then calls onQuoteUpdate.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import com.wellebex.quote.snapshot.QuoteSnapshot;

class SnapshotUpdate implements Runnable {
    final QuoteMessageHandler handler;
    final QuoteSnapshot snapshot;

    SnapshotUpdate(QuoteMessageHandler quoteMessageHandler, QuoteSnapshot quoteSnapshot) {
        this.handler = quoteMessageHandler;
        this.snapshot = quoteSnapshot;
    }

    @Override
    public void run() {
        this.handler.chartView.stock.setStockName(this.snapshot.getStockName());
        this.handler.chartView.stock.setShortName(null);
        this.handler.chartView.onQuoteUpdate(this.snapshot);
    }
}
