package com.wellebex.sdk.common.business.packet.trade;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A reply read by column name, like its base TradeRequest.
 */
public class TradeResultPacket extends TradeRequest {
	public TradeResultPacket() {
	}

	public TradeResultPacket(byte[] body) {
		super(body);
	}
}
