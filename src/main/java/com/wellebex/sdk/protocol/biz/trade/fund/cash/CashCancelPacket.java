package com.wellebex.sdk.protocol.biz.trade.fund.cash;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class CashCancelPacket extends TradeRequest {
	public CashCancelPacket() {
	}

	public CashCancelPacket(byte[] body) {
		super(body);
	}
}
