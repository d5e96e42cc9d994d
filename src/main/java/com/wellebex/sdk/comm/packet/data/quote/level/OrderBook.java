package com.wellebex.sdk.comm.packet.data.quote.level;

import com.wellebex.quote.snapshot.QuotePacket;
import com.wellebex.sdk.model.StockItem;

/**
 * The five bid and ask levels of a stock (554): columns buy_price1..5, buy_amount1..5, sell_price1..5 and sell_amount1..5.
 */
public class OrderBook extends QuotePacket {
	public static final int FUNCTION_ID = 554;

	public OrderBook(byte[] body) {
		super(body);
		setFunctionId(FUNCTION_ID);
	}

	/** Whether the current row quotes the given stock. */
	public boolean matchesCode(StockItem stock) {
		return matches(stock);
	}
}
