package com.wellebex.sdk.common.business.packet;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A reply read by column name, like its base TradeRequest.
 */
public class DataSetPacket extends TradeRequest {
	public DataSetPacket() {
	}

	public DataSetPacket(byte[] body) {
		super(body);
	}
}
