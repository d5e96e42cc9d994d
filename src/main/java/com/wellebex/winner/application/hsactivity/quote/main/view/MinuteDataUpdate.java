/*
 * Runnable that QuoteMessageHandler posts to the UI thread for function id 783. It hands the
 * parsed MinuteSeries to the chart view's onTrendRefresh.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import com.wellebex.quote.snapshot.MinuteSeries;

class MinuteDataUpdate implements Runnable {
    final QuoteMessageHandler handler;
    final MinuteSeries series;

    MinuteDataUpdate(QuoteMessageHandler quoteMessageHandler, MinuteSeries minuteSeries) {
        this.handler = quoteMessageHandler;
        this.series = minuteSeries;
    }

    @Override
    public void run() {
        this.handler.chartView.onTrendRefresh(this.series);
    }
}
