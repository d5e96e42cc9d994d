/*
 * Runnable that copies the activity's statusString into statusText, using the value the field
 * holds when the task runs.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

class PriceRangeUpdater implements Runnable{
	StockDetailActivity activity;
    PriceRangeUpdater(StockDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.statusText.setText(activity.statusString);
    }
}
