package com.wellebex.winner.application.base.viewImpl.QuoteView;

/**
 * Redraws the option list after its rows changed (on the main thread).
 */
class StockOptionRefresher implements Runnable {
	final StockOptionView view;

	StockOptionRefresher(StockOptionView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.adapter.notifyDataSetChanged();
	}
}
