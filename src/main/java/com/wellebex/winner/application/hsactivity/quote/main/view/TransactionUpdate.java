package com.wellebex.winner.application.hsactivity.quote.main.view;

import com.wellebex.quote.snapshot.DataSeries;
import com.wellebex.quote.snapshot.QuoteBase;

/**
 * Queued for TransactionSeries items. Hands the item to the trend chart as a DataSeries on the UI
 * thread.
 */
class TransactionUpdate implements Runnable {
    final QuoteMessageHandler handler;
    final QuoteBase data;

    TransactionUpdate(QuoteMessageHandler quoteMessageHandler, QuoteBase quoteBase) {
        this.handler = quoteMessageHandler;
        this.data = quoteBase;
    }

    @Override
    public void run() {
        this.handler.chartView.onTrendUpdate((DataSeries) this.data);
    }
}
