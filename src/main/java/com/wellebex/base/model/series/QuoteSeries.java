package com.wellebex.base.model.series;

import com.wellebex.quote.snapshot.QuoteBase;

public class QuoteSeries extends QuoteBase {
	public QuoteSeries() {
	}

	public QuoteSeries(byte[] body) {
		super(body);
	}
}
