package com.wellebex.sdk.common.biz.packet.trade.repurchase;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class RepurchaseCashSupplementPacket extends TradeRequest {
	public RepurchaseCashSupplementPacket() {
	}

	public RepurchaseCashSupplementPacket(byte[] body) {
		super(body);
	}
}
