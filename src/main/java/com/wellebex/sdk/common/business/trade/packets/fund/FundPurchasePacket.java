package com.wellebex.sdk.common.business.trade.packets.fund;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class FundPurchasePacket extends TradeRequest {
	public FundPurchasePacket() {
	}

	public FundPurchasePacket(byte[] body) {
		super(body);
	}

	public String getEntrustNo() {
		return getString("entrust_no");
	}
}
