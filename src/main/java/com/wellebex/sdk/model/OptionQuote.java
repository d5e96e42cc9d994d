package com.wellebex.sdk.model;

import com.wellebex.quote.snapshot.QuotePacket;

public class OptionQuote extends QuotePacket {
	public OptionQuote() {
	}

	public OptionQuote(byte[] body) {
		super(body);
	}

	public String getLabel() {
		return getString("label");
	}

	public String getPriceText() {
		return getString("price_text");
	}

	public int getPriceUnit() {
		return getInt("price_unit");
	}
}
