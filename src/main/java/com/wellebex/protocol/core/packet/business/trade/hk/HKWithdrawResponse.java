/*
 * A trade packet for function 7765 of system 103, built empty or from a received body.
 */
package com.wellebex.protocol.core.packet.business.trade.hk;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 7765 of system 103.
 */
public class HKWithdrawResponse extends TradeRequest {
	public HKWithdrawResponse() {
		setSystemNo(103);
		setFunctionId(7765);
	}

	/**
	 * Sets only the function id.
	 */
	public HKWithdrawResponse(byte[] body) {
		super(body);
		setFunctionId(7765);
	}
}
