package com.wellebex.sdk.common.business.trade.packets.fund;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class FundWithdrawPacket extends TradeRequest {
	public FundWithdrawPacket() {
		setSystemNo(103);
		setFunctionId(7404);
	}

	public FundWithdrawPacket(byte[] body) {
		super(body);
		setFunctionId(7404);
	}
}
