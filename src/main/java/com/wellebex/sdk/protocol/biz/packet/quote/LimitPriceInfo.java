/*
 * Reads a stock's price limits from a quote reply. The float getters take the up and down prices
 * through the base class's price helper, and the text getters format those floats in the stock's
 * own number format.
 */
package com.wellebex.sdk.protocol.biz.packet.quote;

import com.wellebex.quote.snapshot.NumberFormats;
import com.wellebex.quote.snapshot.QuoteBase;
import com.wellebex.sdk.model.StockItem;

/**
 * A stock's price limits (function 1038): "up_price", "down_price" and the previous close.
 */
public class LimitPriceInfo extends QuoteBase {
	public static final int FUNCTION_ID = 1038;

	public LimitPriceInfo() {
		setSystemNo(QUOTE_SYSTEM);
		setFunctionId(FUNCTION_ID);
	}

	public LimitPriceInfo(byte[] body) {
		super(body);
		setFunctionId(FUNCTION_ID);
	}

	public float getUpLimitPrice() {
		return price("up_price");
	}

	public float getDownLimitPrice() {
		return price("down_price");
	}

	/** The upper limit as text in the stock's format. */
	public String getUpLimit() {
		return text(getUpLimitPrice());
	}

	public String getDownLimit() {
		return text(getDownLimitPrice());
	}

	/**
	 * Without a stock item this falls back to the float's plain text, so 10.5f gives "10.5";
	 * otherwise NumberFormats picks the format from the stock.
	 */
	private String text(float v) {
		StockItem s = getStockItem();
		return s == null ? String.valueOf(v) : NumberFormats.getFormat(s).format(v);
	}

	/**
	 * Uses the base class's matches check to decide whether the reply belongs to the stock.
	 */
	@Override
	public boolean isSameStock(StockItem stock) {
		return matches(stock);
	}
}
