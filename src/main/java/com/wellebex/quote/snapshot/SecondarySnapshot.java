package com.wellebex.quote.snapshot;

/**
 * The second part of a stock's snapshot: name and extended fields, pushed after the first.
 */
public class SecondarySnapshot extends QuoteBase {
	public SecondarySnapshot() {
	}

	public SecondarySnapshot(byte[] body) {
		super(body);
	}
}
