/*
 * Runnable that QuoteMessageHandler posts after it rebuilds the level tabs. It puts
 * fenshiLayoutView back in the period tab view, then clears the level tab view and sets levelView
 * as its only content.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

class ChartRefreshAfterTabs implements Runnable {
    final QuoteMessageHandler handler;

    ChartRefreshAfterTabs(QuoteMessageHandler quoteMessageHandler) {
        this.handler = quoteMessageHandler;
    }

    @Override
    public void run() {
        this.handler.chartView.periodTabView.setContentView(this.handler.chartView.fenshiLayoutView);
        this.handler.chartView.levelTabView.clearContent();
        this.handler.chartView.levelTabView.setContentView(this.handler.chartView.levelView);
    }
}
