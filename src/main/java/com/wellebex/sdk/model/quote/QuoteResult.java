package com.wellebex.sdk.model.quote;

import com.wellebex.quote.snapshot.QuotePacket;

public class QuoteResult extends QuotePacket {
	public QuoteResult() {
	}

	public QuoteResult(byte[] body) {
		super(body);
	}

	public String getQuoteData() {
		return getString("quote_data");
	}
}
