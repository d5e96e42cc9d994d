package com.wellebex.sdk.net.app.packet.quote;

import com.wellebex.quote.snapshot.QuoteSnapshot;

/**
 * The extended snapshot of a B-type or Hong Kong stock: a snapshot request under its own function
 * id, answered with the extended fields.
 */
public class QuoteSnapshotEx extends QuoteSnapshot {
	public static final int FUNCTION_ID = 514;

	public QuoteSnapshotEx() {
		setFunctionId(FUNCTION_ID);
	}
}
