package com.wellebex.sdk.core.packet.common.trade.stock;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Sign info packet (third market, IPO and orders): a reply read by row, function 407 of system 103.
 */
public class SignInfoPacket extends TradeRequest {
	public SignInfoPacket(byte[] body) {
		super(body);
		setFunctionId(407);
	}
}
