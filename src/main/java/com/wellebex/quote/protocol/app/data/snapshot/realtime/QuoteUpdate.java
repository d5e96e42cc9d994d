package com.wellebex.quote.protocol.app.data.snapshot.realtime;

import com.wellebex.quote.snapshot.QuoteBase;

/**
 * A quote update of several stocks: one row per stock, selected with select(row).
 */
public class QuoteUpdate extends QuoteBase {
	public static final int FUNCTION_ID = 516;

	public QuoteUpdate() {
		setSystemNo(QUOTE_SYSTEM);
		setFunctionId(FUNCTION_ID);
	}

	public QuoteUpdate(byte[] body) {
		super(body);
	}

	/** The previous close the change is measured against. */
	public float getBaseValue() {
		return getPrevClosePrice();
	}

	/** The row's label: the stock's name (the index strip keeps it apart from the price text it formats). */
	public String getPriceText() {
		return getStockName();
	}
}
