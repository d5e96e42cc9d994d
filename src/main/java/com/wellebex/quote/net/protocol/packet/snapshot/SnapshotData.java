package com.wellebex.quote.net.protocol.packet.snapshot;

import com.wellebex.quote.snapshot.QuoteSnapshot;

/**
 * A pushed snapshot of one stock.
 */
public class SnapshotData extends QuoteSnapshot {
	public SnapshotData() {
	}

	public SnapshotData(byte[] body) {
		super(body);
	}
}
