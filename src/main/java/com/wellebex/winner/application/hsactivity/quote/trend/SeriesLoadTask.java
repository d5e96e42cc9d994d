package com.wellebex.winner.application.hsactivity.quote.trend;

import com.wellebex.quote.snapshot.DataSeries;
import com.wellebex.quote.snapshot.PushMessage;
import com.wellebex.quote.snapshot.QuoteSnapshot;
import com.wellebex.sdk.model.StockItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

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
		append(series, message, stock);
		view.pointCount = series.getCount();
		view.invalidate();
	}

	/**
	 * The pushed quote of the stock as the series' newest point: a later minute adds a point, the
	 * same minute replaces the last one.
	 */
	static void append(DataSeries series, PushMessage message, StockItem stock) {
		QuoteSnapshot quote = message.getRow(stock);
		if (quote == null) {
			return;
		}
		String time = new SimpleDateFormat("HHmm", Locale.CHINA).format(new Date());
		int count = series.getCount();
		if (count == 0 || !time.equals(series.getTimeText(count - 1).replace(":", ""))) {
			series.appendRow();
		} else {
			series.moveTo(count - 1);
		}
		series.setField("time", time);
		series.setField("price", String.valueOf(quote.getNewPrice()));
		series.setField("avg_price", String.valueOf(message.getAveragePrice()));
		series.setField("volume", String.valueOf(quote.getVolume()));
	}
}
