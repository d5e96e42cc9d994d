package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.quote.protocol.packet.reply.snapshot.order.OrderQueue;
import com.wellebex.quote.snapshot.DataSeries;
import com.wellebex.quote.snapshot.PushMessage;
import com.wellebex.quote.snapshot.QuoteSnapshot;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.sdk.comm.packet.model.quote.RealtimeQuote;

/**
 * The changing part of the colligate (and stock detail) screen: a panel of quote fields that
 * follows one stock and is fed its snapshots and pushes.
 */
public interface ColligateDetailListener {
	/** Clears the shown values, before a new stock's data arrives. */
	void reset();

	void setStock(StockInfo stock);

	void updateQuote(StockInfo stock, QuoteSnapshot snapshot);

	/** A push carries the stock's new snapshot, shown as a quote update. */
	default void onPushData(StockInfo stock, PushMessage pushMessage) {
		if (stock != null && pushMessage != null && pushMessage.containsStock(stock.getStockItem())) {
			updateQuote(stock, pushMessage.getRow(stock.getStockItem()));
		}
	}

	/** Panels that draw no series leave it to the chart. */
	default void updateSeries(StockInfo stock, DataSeries series) {
	}

	/** Panels that show no order queue leave it to the five-price view. */
	default void updateOrderQueue(StockInfo stock, OrderQueue orderQueue) {
	}

	/** Draws the panel again with what it holds. */
	default void refresh() {
		if (this instanceof android.view.View) {
			((android.view.View) this).postInvalidate();
		}
	}

	/** The stock shown changed. */
	default void onStockChanged(StockInfo stock) {
		setStock(stock);
	}

	/** The stock's base quote (limits and the like); panels without those rows redraw only. */
	default void updateBaseQuote(StockInfo stock, RealtimeQuote quote) {
		refresh();
	}
}
