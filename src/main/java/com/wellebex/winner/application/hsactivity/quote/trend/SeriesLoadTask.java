package com.wellebex.winner.application.hsactivity.quote.trend;

import com.wellebex.quote.snapshot.DataSeries;
import com.wellebex.quote.snapshot.PushMessage;
import com.wellebex.sdk.model.StockItem;

/** Adds a push's newest minute of the stock to the series the chart shows, then redraws it. */
class SeriesLoadTask implements Runnable {
	final FenshiView view;
	final PushMessage message;
	final StockItem stock;

	SeriesLoadTask(FenshiView view, PushMessage message, StockItem stock) {
		this.view = view;
		this.message = message;
		this.stock = stock;
	}

	@Override
	public void run() {
		DataSeries series = view.isExtended ? view.extendedSeries : view.realtimeSeries;
		if (series == null || message == null || !message.containsStock(stock)) {
			return;
		}
		series.appendPush(message, stock);
		view.pointCount = series.getCount();
		view.invalidate();
	}
}
