package com.wellebex.sdk.net.packet.biz.trade.query;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Hold query packet (third market, IPO and orders): a trade packet, function 403 of system 103.
 */
public class HoldQueryPacket extends TradeRequest {
	public HoldQueryPacket() {
		super(103, 403);
	}
}
