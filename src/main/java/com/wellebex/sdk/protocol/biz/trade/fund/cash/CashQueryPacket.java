package com.wellebex.sdk.protocol.biz.trade.fund.cash;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 7470 of system 103: the cash agreements (现金宝) of the account.
 */
public class CashQueryPacket extends TradeRequest {
	public CashQueryPacket() {
		setSystemNo(103);
		setFunctionId(7470);
	}

	public CashQueryPacket(byte[] body) {
		super(body);
		setFunctionId(7470);
	}
}
