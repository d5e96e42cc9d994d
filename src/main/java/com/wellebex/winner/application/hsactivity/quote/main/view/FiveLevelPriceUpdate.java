/*
 * Runnable that QuoteMessageHandler posts to the UI thread for DataSeries records in a quote list
 * packet. run hands the record to the chart view's onTrendUpdate, with no code check against the
 * current stock.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import com.wellebex.quote.snapshot.DataSeries;
import com.wellebex.quote.snapshot.QuoteBase;

class FiveLevelPriceUpdate implements Runnable {
    final QuoteMessageHandler handler;
    final QuoteBase data;

    FiveLevelPriceUpdate(QuoteMessageHandler quoteMessageHandler, QuoteBase quoteBase) {
        this.handler = quoteMessageHandler;
        this.data = quoteBase;
    }

    @Override
    public void run() {
        this.handler.chartView.onTrendUpdate((DataSeries) this.data);
    }
}
