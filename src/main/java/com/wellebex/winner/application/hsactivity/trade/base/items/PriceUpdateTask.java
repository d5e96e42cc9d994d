package com.wellebex.winner.application.hsactivity.trade.base.items;

import com.wellebex.quote.snapshot.QuoteSnapshot;
import com.wellebex.winner.model.StockInfo;

/**
 * Shows a quote snapshot on the five-level view, on the view's thread.
 */
class PriceUpdateTask implements Runnable {
	final FivePriceInfoView view;
	final QuoteSnapshot quote;
	final StockInfo stock;

	PriceUpdateTask(FivePriceInfoView view, QuoteSnapshot quote, StockInfo stock) {
		this.view = view;
		this.quote = quote;
		this.stock = stock;
	}

	@Override
	public void run() {
		this.view.refreshPrice(this.quote, this.stock);
	}
}
