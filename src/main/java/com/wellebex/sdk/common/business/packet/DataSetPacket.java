package com.wellebex.sdk.common.business.packet;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class DataSetPacket extends TradeRequest {
	public DataSetPacket() {
	}

	public DataSetPacket(byte[] body) {
		super(body);
	}
}
