package com.wellebex.quote.net.protocol.packet.snapshot;

import com.wellebex.quote.net.protocol.packet.snapshot.detail.PriceDetail;

/**
 * Auction data of a stock: its rows read as price details.
 */
public class AuctionData extends PriceDetail {
	public AuctionData() {
	}

	public AuctionData(byte[] body) {
		super(body);
	}
}
