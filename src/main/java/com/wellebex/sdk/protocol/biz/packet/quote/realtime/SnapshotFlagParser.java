package com.wellebex.sdk.protocol.biz.packet.quote.realtime;

import com.wellebex.quote.snapshot.QuotePacket;

public class SnapshotFlagParser extends QuotePacket {
	public SnapshotFlagParser() {
	}

	public SnapshotFlagParser(byte[] body) {
		super(body);
	}

	public String getStockName() {
		return getString("stock_name");
	}
}
