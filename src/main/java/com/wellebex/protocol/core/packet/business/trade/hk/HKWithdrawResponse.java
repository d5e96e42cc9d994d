package com.wellebex.protocol.core.packet.business.trade.hk;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class HKWithdrawResponse extends TradeRequest {
	public HKWithdrawResponse() {
	}

	public HKWithdrawResponse(byte[] body) {
		super(body);
	}
}
