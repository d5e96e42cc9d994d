package com.wellebex.sdk.comm.message.packet.quote.realtime;

import com.wellebex.quote.protocol.packet.reply.snapshot.order.OrderQueue;
import com.wellebex.sdk.model.StockItem;

/**
 * A pushed quote of one stock: its name, new price and settlement price.
 */
public class OrderQuote extends OrderQueue {
	public OrderQuote(byte[] body) {
		super(body);
	}

	public String getStockName() {
		return getString("stock_name");
	}

	public float getNewPrice() {
		return (float) getDouble("last_price");
	}

	public float getSettlementPrice() {
		return (float) getDouble("settle_price");
	}

	/** Whether the current row quotes the given stock. */
	public boolean isSameCode(StockItem stock) {
		return matches(stock);
	}
}
