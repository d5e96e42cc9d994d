package com.wellebex.sdk.common.model.base.packet;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A reply read by column name, like its base TradeRequest.
 */
public class ResponsePacket extends TradeRequest {
	public ResponsePacket() {
	}

	public ResponsePacket(byte[] body) {
		super(body);
	}
}
