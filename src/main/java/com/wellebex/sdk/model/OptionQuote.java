package com.wellebex.sdk.model;

import com.wellebex.sdk.common.protocol.market.quote.detail.QuoteDetail;

/**
 * An option's detail in a sorted report row: its label, exercise price ("exercise_price") and
 * price unit ("price_unit", 1 when the price travels as a decimal).
 */
public class OptionQuote extends QuoteDetail {
	public OptionQuote() {
	}

	public OptionQuote(byte[] body) {
		super(body);
	}

	public String getLabel() {
		String label = getString("label");
		return label != null ? label : getStockName();
	}

	public String getPriceText() {
		String p = getString("exercise_price");
		return p == null || p.length() == 0 ? "0" : p;
	}

	public int getPriceUnit() {
		int unit = getInt("price_unit");
		return unit > 0 ? unit : 1;
	}
}
