package com.wellebex.quote.net.protocol.packet.snapshot;

import com.wellebex.quote.net.protocol.packet.snapshot.detail.PriceDetail;

/**
 * Tick data of a stock: its rows read as price details.
 */
public class TickData extends PriceDetail {
	public TickData() {
	}

	public TickData(byte[] body) {
		super(body);
	}
}
