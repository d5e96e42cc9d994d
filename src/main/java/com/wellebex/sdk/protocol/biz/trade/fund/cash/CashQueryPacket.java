package com.wellebex.sdk.protocol.biz.trade.fund.cash;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 7474 of system 103.
 */
public class CashQueryPacket extends TradeRequest {
	public CashQueryPacket() {
		setSystemNo(103);
		setFunctionId(7474);
	}

	public CashQueryPacket(byte[] body) {
		super(body);
		setFunctionId(7474);
	}
}
