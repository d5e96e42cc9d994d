package com.wellebex.quote.snapshot;


public class TransactionSeries extends QuoteBase {
	public TransactionSeries() {
	}

	public TransactionSeries(byte[] body) {
		super(body);
	}
}
