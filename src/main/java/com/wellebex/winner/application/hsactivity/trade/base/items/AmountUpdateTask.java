package com.wellebex.winner.application.hsactivity.trade.base.items;

import com.wellebex.quote.snapshot.PushMessage;
import com.wellebex.winner.model.StockInfo;

/**
 * A pushed change of the stock: the view's change percent is shown again from the stock, on the
 * view's thread.
 */
class AmountUpdateTask implements Runnable {
	final FivePriceInfoView view;
	final PushMessage push;
	final StockInfo stock;

	AmountUpdateTask(FivePriceInfoView view, PushMessage push, StockInfo stock) {
		this.view = view;
		this.push = push;
		this.stock = stock;
	}

	@Override
	public void run() {
		if (this.push != null) {
			this.view.updatePercent(this.stock);
		}
	}
}
