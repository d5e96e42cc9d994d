/*
 * Sets system 103 and function 702 with no parameters or readers; MarginBuyRequest uses the same
 * ids and adds both.
 */
package com.wellebex.sdk.common.business.packet.margin;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 702 of system 103.
 */
public class MarginBuyQueryRequest extends TradeRequest {
	public MarginBuyQueryRequest() {
		setSystemNo(103);
		setFunctionId(702);
	}

	public MarginBuyQueryRequest(byte[] body) {
		super(body);
		setFunctionId(702);
	}
}
