package com.wellebex.sdk.protocol.packet.body.quote.group;

import com.wellebex.quote.snapshot.QuotePacket;

/**
 * A packet read by column name, like its base QuotePacket.
 */
public class SnapshotGroup extends QuotePacket {
	public SnapshotGroup() {
	}

	public SnapshotGroup(byte[] body) {
		super(body);
	}
}
