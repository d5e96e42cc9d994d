/*
 * Runnable posted to the UI thread for a secondary snapshot that already matched the current
 * stock. It copies the snapshot's name onto the stock, clears the stock's short name and then
 * calls the chart view's onSecondaryUpdate.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import com.wellebex.quote.snapshot.SecondarySnapshot;

class SecondarySnapshotUpdate implements Runnable {
    final QuoteMessageHandler handler;
    final SecondarySnapshot snapshot;

    SecondarySnapshotUpdate(QuoteMessageHandler quoteMessageHandler, SecondarySnapshot secondarySnapshot) {
        this.handler = quoteMessageHandler;
        this.snapshot = secondarySnapshot;
    }

    @Override
    public void run() {
        this.handler.chartView.stock.setStockName(this.snapshot.getStockName());
        this.handler.chartView.stock.setShortName(null);
        this.handler.chartView.onSecondaryUpdate(this.snapshot);
    }
}
