/*
 * Runnable that re-runs the exit-market view's query, reading the query parameters when it runs
 * rather than when it is created.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

class ExitMarketRefresher implements Runnable {
    final  ExitMarketStockView view;

    ExitMarketRefresher(ExitMarketStockView exitmarketstockview) {
        view = exitmarketstockview;
    }

    public void run() {
        view.query(view.getQueryParam());
    }
}
