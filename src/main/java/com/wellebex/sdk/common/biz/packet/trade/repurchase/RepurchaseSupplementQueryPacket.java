package com.wellebex.sdk.common.biz.packet.trade.repurchase;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class RepurchaseSupplementQueryPacket extends TradeRequest {
	public RepurchaseSupplementQueryPacket() {
		setSystemNo(103);
		setFunctionId(28538);
	}

	public RepurchaseSupplementQueryPacket(byte[] body) {
		super(body);
		setFunctionId(28538);
	}
}
