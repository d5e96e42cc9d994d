package com.wellebex.winner.application.hsactivity.trade.base.items;

import com.wellebex.quote.snapshot.QuoteSnapshot;
import com.wellebex.sdk.common.packet.business.quote.level.FiveLevelQuote;
import com.wellebex.winner.model.StockInfo;

/**
 * Shows a quote snapshot on the five-level view, on the view's thread: the stock's row gives the
 * price rows and, once the stock's previous close is known (the levels are coloured against it),
 * its five bid and ask levels.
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
		FiveLevelQuote levels = new FiveLevelQuote(this.quote.getBody());
		if (this.stock.getPrevClosePrice() != 0 && levels.seek(this.stock.getStockItem())) {
			this.view.updateFiveLevels(this.stock, levels);
		}
	}
}
