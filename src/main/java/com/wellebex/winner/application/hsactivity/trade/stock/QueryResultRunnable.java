package com.wellebex.winner.application.hsactivity.trade.stock;

/**
 * Shows the new-stock list's last reply on the UI thread.
 */
class QueryResultRunnable implements Runnable {
    final NewStockTradeListActivity<?> activity;

    QueryResultRunnable(NewStockTradeListActivity<?> activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handleQueryResult(activity.getResponse());
    }
}
