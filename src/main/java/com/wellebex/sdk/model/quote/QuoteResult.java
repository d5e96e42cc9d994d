package com.wellebex.sdk.model.quote;

import com.wellebex.quote.snapshot.QuoteSnapshot;

/**
 * One stock's quote out of a push, read as a snapshot.
 */
public class QuoteResult extends QuoteSnapshot {
	public QuoteResult() {
	}

	public QuoteResult(byte[] body) {
		super(body);
	}

	public QuoteSnapshot getQuoteData() {
		return this;
	}
}
