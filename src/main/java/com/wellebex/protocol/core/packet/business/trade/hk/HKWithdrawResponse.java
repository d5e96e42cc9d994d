package com.wellebex.protocol.core.packet.business.trade.hk;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class HKWithdrawResponse extends TradeRequest {
	public HKWithdrawResponse() {
		setSystemNo(103);
		setFunctionId(7765);
	}

	public HKWithdrawResponse(byte[] body) {
		super(body);
		setFunctionId(7765);
	}
}
