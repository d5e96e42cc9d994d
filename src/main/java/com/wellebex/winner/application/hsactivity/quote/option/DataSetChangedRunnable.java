/*
 * Posted to the UI thread by StockOptionActivity so its list adapter redraws after its item count
 * changes.
 */
package com.wellebex.winner.application.hsactivity.quote.option;

class DataSetChangedRunnable implements Runnable {
	final StockOptionActivity activity;

	DataSetChangedRunnable(StockOptionActivity context) {
		activity = context;
	}

	public void run() {
		activity.adapter.notifyDataSetChanged();
	}

}
