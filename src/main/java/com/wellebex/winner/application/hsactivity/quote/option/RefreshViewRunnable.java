/*
 * Posted to the UI thread after a push update so the detail list view redraws the items changed in
 * place.
 */
package com.wellebex.winner.application.hsactivity.quote.option;

class RefreshViewRunnable implements Runnable {
	
	final StockOptionDetailListActivity activity;

	RefreshViewRunnable(StockOptionDetailListActivity ctx){
		activity=ctx;
	}
	
	public void run() {
		activity.listView.notifyDataChanged();
	}

}
