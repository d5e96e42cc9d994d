package com.wellebex.sdk.common.model.base.packet;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class ResponsePacket extends TradeRequest {
	public ResponsePacket() {
	}

	public ResponsePacket(byte[] body) {
		super(body);
	}
}
