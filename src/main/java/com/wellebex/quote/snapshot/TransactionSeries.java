package com.wellebex.quote.snapshot;

/**
 * A pushed trend update: the points added since the last one.
 */
public class TransactionSeries extends DataSeries {
	public TransactionSeries() {
	}

	public TransactionSeries(byte[] body) {
		super(body);
	}
}
