package com.wellebex.quote.snapshot;

/**
 * A pushed trend update: the points added since the last one.
 */
public class TransactionSeries extends DataSeries {
	public static final int FUNCTION_ID = 1539;

	public TransactionSeries() {
		setSystemNo(QUOTE_SYSTEM);
		setFunctionId(FUNCTION_ID);
	}

	public TransactionSeries(byte[] body) {
		super(body);
	}
}
