package com.wellebex.sdk.common.biz.packet;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class DataPacket extends TradeRequest {
	public DataPacket() {
	}

	public DataPacket(byte[] body) {
		super(body);
	}

	public int getCount() {
		return getInt("count");
	}
}
