package com.wellebex.base.protocol.packet.quote.data.simple;

import com.wellebex.quote.snapshot.QuoteSnapshot;
import com.wellebex.sdk.model.StockItem;

/**
 * A short quote of a stock (function 1036): the quote fields it asks for by id.
 */
public class SimpleQuote extends QuoteSnapshot {
	public static final int FUNCTION_ID = 1036;

	public SimpleQuote() {
		setFunctionId(FUNCTION_ID);
	}

	public SimpleQuote(byte[] body) {
		super(body);
		setFunctionId(FUNCTION_ID);
	}

	/** Adds a quote field id to those asked for. */
	public void addField(byte fieldId) {
		String f = getString("fields");
		setField("fields", f == null || f.length() == 0 ? String.valueOf(fieldId) : f + "," + fieldId);
	}

	public boolean matchesItem(StockItem stock) {
		return matches(stock);
	}

	public String getName() {
		return getStockName();
	}

	public float getPrevSettlementPrice() {
		return price("pre_settle", "2", "prev_close");
	}
}
