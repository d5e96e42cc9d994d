package com.wellebex.sdk.protocol.packet.body.quote.group;

import com.wellebex.quote.snapshot.QuotePacket;

public class SnapshotGroup extends QuotePacket {
	public SnapshotGroup() {
	}

	public SnapshotGroup(byte[] body) {
		super(body);
	}
}
