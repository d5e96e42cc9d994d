package com.wellebex.sdk.common.business.trade.packets.entrust;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class EntrustResultPacket extends TradeRequest {
	public EntrustResultPacket() {
	}

	public EntrustResultPacket(byte[] body) {
		super(body);
	}

	public String getEntrustNo() {
		return getString("entrust_no");
	}
}
